/*
 * Holds typed references to the audio button and score text view of one inflated item layout. Both
 * inflate overloads build or attach the root and then call bind, which finds each required child
 * by id. It builds the instance only when all are present, so a missing child ends in an exception
 * instead of a binding with null fields.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class TeacherWrongTopicStudentVerticalScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayerButton btnStudentAudio;

  @NonNull
  public final TextView tvScore;

  private TeacherWrongTopicStudentVerticalScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerButton btnStudentAudio, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnStudentAudio = btnStudentAudio;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalScoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalScoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_vertical_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalScoreItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // Checks run in declaration order with btn_student_audio first, so a missing audio button is
    // reported even if tv_score is also missing.
    missingId: {
      id = R.id.btn_student_audio;
      AudioPlayerButton btnStudentAudio = rootView.findViewById(id);
      if (btnStudentAudio == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // findViewById also matches the root itself, but this cast still needs the root to be a
      // ConstraintLayout.
      return new TeacherWrongTopicStudentVerticalScoreItemBinding((ConstraintLayout) rootView,
          btnStudentAudio, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
