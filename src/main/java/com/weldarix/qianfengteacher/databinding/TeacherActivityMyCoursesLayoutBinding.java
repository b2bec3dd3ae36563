/*
 * Binds the teacher_activity_my_courses_layout layout, whose RelativeLayout root holds one
 * required child, a FrameLayout. The inflate overloads build the tree and pass it to bind. bind
 * either returns a binding with fragmentContainer set or throws if that ID is absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityMyCoursesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private TeacherActivityMyCoursesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityMyCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityMyCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_activity_my_courses_layout, parent, false);
    // parent must be non-null when attachToParent is true. Inflation stays detached so that root
    // is the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityMyCoursesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean fragment_container was not found, and id then
    // holds its ID.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TeacherActivityMyCoursesLayoutBinding((RelativeLayout) rootView,
          fragmentContainer);
    }
    // Builds the exception message from the resource name of fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
