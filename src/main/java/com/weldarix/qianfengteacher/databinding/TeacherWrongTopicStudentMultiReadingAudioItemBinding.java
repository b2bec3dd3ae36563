/*
 * Binds a per-student reading-audio row whose RelativeLayout root holds a RoundedImageView avatar,
 * a FlowLayout audio container, an info RelativeLayout, and name and score TextViews. The inflate
 * overloads inflate R.layout.teacher_wrong_topic_student_multi_reading_audio_item and hand the
 * root to bind. bind requires all five children and reports the first one it cannot find, by
 * resource name, in a NullPointerException.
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
import com.weldarix.qianfengteacher.widget.FlowLayout;

public final class TeacherWrongTopicStudentMultiReadingAudioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivStudentAvatar;

  @NonNull
  public final FlowLayout studentAudioContainer;

  @NonNull
  public final RelativeLayout studentInfoContainer;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentScore;

  private TeacherWrongTopicStudentMultiReadingAudioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivStudentAvatar, @NonNull FlowLayout studentAudioContainer,
      @NonNull RelativeLayout studentInfoContainer, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentScore) {
    this.rootView = rootView;
    this.ivStudentAvatar = ivStudentAvatar;
    this.studentAudioContainer = studentAudioContainer;
    this.studentInfoContainer = studentInfoContainer;
    this.tvStudentName = tvStudentName;
    this.tvStudentScore = tvStudentScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiReadingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiReadingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so parent only shapes layout params. addView attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_multi_reading_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentMultiReadingAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order, and break leaves the block with id still set to the one
    // that failed.
    missingId: {
      id = R.id.iv_student_avatar;
      RoundedImageView ivStudentAvatar = rootView.findViewById(id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.student_audio_container;
      // FlowLayout comes from the app's widget package. The binding stores only the container, not
      // any views a caller adds to it.
      FlowLayout studentAudioContainer = rootView.findViewById(id);
      if (studentAudioContainer == null) {
        break missingId;
      }

      id = R.id.student_info_container;
      RelativeLayout studentInfoContainer = rootView.findViewById(id);
      if (studentInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_score;
      TextView tvStudentScore = rootView.findViewById(id);
      if (tvStudentScore == null) {
        break missingId;
      }

      // All five lookups succeeded here. Casting rootView to RelativeLayout throws
      // ClassCastException if the root is of another type.
      return new TeacherWrongTopicStudentMultiReadingAudioItemBinding((RelativeLayout) rootView,
          ivStudentAvatar, studentAudioContainer, studentInfoContainer, tvStudentName,
          tvStudentScore);
    }
    // The id left by the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
