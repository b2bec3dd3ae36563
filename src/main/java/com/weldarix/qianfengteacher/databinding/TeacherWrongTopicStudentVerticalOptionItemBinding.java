/*
 * Wraps one inflated item layout and holds typed references to its two text views. Both inflate
 * overloads end in bind, which looks up each required id before the private constructor runs, so
 * every public field is non-null on any returned instance.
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

public final class TeacherWrongTopicStudentVerticalOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvStudentAnswer;

  private TeacherWrongTopicStudentVerticalOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvStudentAnswer) {
    this.rootView = rootView;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvStudentAnswer = tvStudentAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, but attaching is done by hand below.
    // When attachToParent is true, parent must be non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_vertical_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentVerticalOptionItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // The block is left at the first null lookup, so only that id is reported: if
    // tv_question_index is absent, tv_student_answer is never searched.
    missingId: {
      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_student_answer;
      TextView tvStudentAnswer = rootView.findViewById(id);
      if (tvStudentAnswer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, not a missing-id error.
      return new TeacherWrongTopicStudentVerticalOptionItemBinding((ConstraintLayout) rootView,
          tvQuestionIndex, tvStudentAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
