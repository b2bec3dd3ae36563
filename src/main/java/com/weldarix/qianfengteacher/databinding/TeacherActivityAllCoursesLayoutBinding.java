/*
 * Holds a typed reference to the single FrameLayout with id fragment_container inside the
 * RelativeLayout root of teacher_activity_all_courses_layout. Either inflate call hands the root
 * to bind, which performs one id lookup and either builds the holder or throws
 * NullPointerException naming the missing id.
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

public final class TeacherActivityAllCoursesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private TeacherActivityAllCoursesLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static TeacherActivityAllCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityAllCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the inflated RelativeLayout.
    // Attaching happens in the next step, and only when requested.
    View root = inflater.inflate(R.layout.teacher_activity_all_courses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityAllCoursesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one view to find, the labelled block has a single exit: reaching its end means
    // fragment_container was absent.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast makes bind fail with ClassCastException when the root passed in is not a
      // RelativeLayout.
      return new TeacherActivityAllCoursesLayoutBinding((RelativeLayout) rootView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
