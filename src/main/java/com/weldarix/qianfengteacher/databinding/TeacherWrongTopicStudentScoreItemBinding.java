/*
 * Binds a per-student score row whose RelativeLayout root holds an AudioPlayerButton, a
 * RoundedImageView avatar, and answer and name TextViews. The inflate overloads inflate
 * R.layout.teacher_wrong_topic_student_score_item and call bind. bind requires all four views and
 * throws a NullPointerException with the resource name of the first one missing.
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
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class TeacherWrongTopicStudentScoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioPlayerButton btnStudentAudio;

  @NonNull
  public final RoundedImageView ivStudentAvatar;

  @NonNull
  public final TextView tvStudentAnswer;

  @NonNull
  public final TextView tvStudentName;

  private TeacherWrongTopicStudentScoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioPlayerButton btnStudentAudio, @NonNull RoundedImageView ivStudentAvatar,
      @NonNull TextView tvStudentAnswer, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnStudentAudio = btnStudentAudio;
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
  public static TeacherWrongTopicStudentScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView below attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The audio button is checked first, so if it and other views are absent the message names
      // btn_student_audio.
      id = R.id.btn_student_audio;
      AudioPlayerButton btnStudentAudio = rootView.findViewById(id);
      if (btnStudentAudio == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      RoundedImageView ivStudentAvatar = rootView.findViewById(id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_student_answer;
      TextView tvStudentAnswer = rootView.findViewById(id);
      if (tvStudentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new TeacherWrongTopicStudentScoreItemBinding((RelativeLayout) rootView, btnStudentAudio,
          ivStudentAvatar, tvStudentAnswer, tvStudentName);
    }
    // id still holds the failed lookup, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
