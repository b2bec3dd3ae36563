/*
 * Binds the scenario-quiz layout: a LinearLayout root with a hint TextView and a RecyclerView for
 * the questions. The inflate methods create the tree and pass it to bind. bind returns the binding
 * when both ids resolve, and otherwise throws a NullPointerException naming the first one that is
 * absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizScenarioQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * Only the RecyclerView itself is bound here. Any adapter or layout manager has to be attached
   * by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView questionRecyclerview;

  /**
   * The constructor is private, so an instance exists only after bind has found both views.
   */
  private TeacherQuizScenarioQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull RecyclerView questionRecyclerview) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionRecyclerview = questionRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizScenarioQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizScenarioQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_scenario_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizScenarioQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = rootView.findViewById(id);
      if (questionRecyclerview == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new TeacherQuizScenarioQuizBinding((LinearLayout) rootView, hint, questionRecyclerview);
    }
    // This line is reached only when hint or question_recyclerview was not found. The id that
    // failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
