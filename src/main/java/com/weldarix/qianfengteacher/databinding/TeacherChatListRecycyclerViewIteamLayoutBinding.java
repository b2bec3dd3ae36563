/*
 * Binds the teacher_chat_list_recycycler_view_iteam_layout layout, whose single required child is
 * the TextView class_name_or_student_name. inflate builds the tree and calls bind. bind looks that
 * view up and throws with its resource name if it is absent; otherwise it wraps the view together
 * with the RelativeLayout root.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherChatListRecycyclerViewIteamLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classNameOrStudentName;

  private TeacherChatListRecycyclerViewIteamLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classNameOrStudentName) {
    this.rootView = rootView;
    this.classNameOrStudentName = classNameOrStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied and the tree is left detached.
   */
  @NonNull
  public static TeacherChatListRecycyclerViewIteamLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherChatListRecycyclerViewIteamLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params are built, but never lets the inflater attach. When
    // attachToParent is true, the explicit addView below attaches, and parent must not be null.
    View root = inflater.inflate(R.layout.teacher_chat_list_recycycler_view_iteam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the error path can only ever report class_name_or_student_name. The root
   * must also be a RelativeLayout for the cast in the return to succeed.
   */
  @NonNull
  public static TeacherChatListRecycyclerViewIteamLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.class_name_or_student_name;
      TextView classNameOrStudentName = rootView.findViewById(id);
      if (classNameOrStudentName == null) {
        break missingId;
      }

      return new TeacherChatListRecycyclerViewIteamLayoutBinding((RelativeLayout) rootView,
          classNameOrStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
