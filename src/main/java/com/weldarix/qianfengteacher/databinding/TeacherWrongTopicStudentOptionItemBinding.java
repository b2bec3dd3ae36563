/*
 * Binds a per-student option-answer row: a RelativeLayout root with a RoundedImageView avatar, an
 * answer TextView and a name TextView. Inflating ends in bind, which looks the three up and throws
 * a NullPointerException naming the first one that is absent.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.weldarix.qianfengteacher.R;

public final class TeacherWrongTopicStudentOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivStudentAvatar;

  @NonNull
  public final TextView tvStudentAnswer;

  @NonNull
  public final TextView tvStudentName;

  private TeacherWrongTopicStudentOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivStudentAvatar, @NonNull TextView tvStudentAnswer,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentAvatar = ivStudentAvatar;
    this.tvStudentAnswer = tvStudentAnswer;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. addView below attaches on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_student_avatar;
      RoundedImageView ivStudentAvatar = rootView.findViewById(id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_student_answer;
      // The generic findViewById result is cast to TextView here, so a view of another class under
      // this id raises ClassCastException.
      TextView tvStudentAnswer = rootView.findViewById(id);
      if (tvStudentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new TeacherWrongTopicStudentOptionItemBinding((RelativeLayout) rootView,
          ivStudentAvatar, tvStudentAnswer, tvStudentName);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
