/*
 * Binds the reading quiz layout: a ConstraintLayout root holding two required TextViews, the hint
 * and the question text. Either inflate method builds the tree and passes it to bind. bind returns
 * the binding when both ids resolve, and otherwise throws a NullPointerException naming the first
 * one it could not find.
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

public final class TeacherQuizReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView questionText;

  /**
   * The constructor is private, so instances exist only after bind has found both views.
   */
  private TeacherQuizReadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only provides layout params. Attaching is done by addView and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizReadingBinding bind(@NonNull View rootView) {
    int id;
    // hint is checked before question_text. If both are absent, the exception names hint.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TeacherQuizReadingBinding((ConstraintLayout) rootView, hint, questionText);
    }
    // The id that failed is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
