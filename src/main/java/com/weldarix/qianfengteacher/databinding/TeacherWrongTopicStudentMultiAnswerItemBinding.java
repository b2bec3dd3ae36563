/*
 * Binds a per-student answer row with a RelativeLayout root, holding a RoundedImageView avatar, a
 * LinearLayout answer container and a name TextView. inflate delegates to bind, which looks the
 * three up in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.weldarix.qianfengteacher.R;

public final class TeacherWrongTopicStudentMultiAnswerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivStudentAvatar;

  @NonNull
  public final LinearLayout studentAnswerContainer;

  @NonNull
  public final TextView tvStudentName;

  private TeacherWrongTopicStudentMultiAnswerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivStudentAvatar, @NonNull LinearLayout studentAnswerContainer,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentAvatar = ivStudentAvatar;
    this.studentAnswerContainer = studentAnswerContainer;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached by addView below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_multi_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to its value, skipping construction and reaching
    // the throw.
    missingId: {
      id = R.id.iv_student_avatar;
      RoundedImageView ivStudentAvatar = rootView.findViewById(id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.student_answer_container;
      // Only the container itself is looked up; any views later placed inside it are not part of
      // this binding.
      LinearLayout studentAnswerContainer = rootView.findViewById(id);
      if (studentAnswerContainer == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new TeacherWrongTopicStudentMultiAnswerItemBinding((RelativeLayout) rootView,
          ivStudentAvatar, studentAnswerContainer, tvStudentName);
    }
    // getResourceName converts the failed id into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
