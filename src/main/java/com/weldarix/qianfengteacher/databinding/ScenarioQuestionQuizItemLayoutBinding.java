/*
 * Binds a scenario question quiz item: a LinearLayout root with one TextView for the question and
 * one for the answer point. Both inflate overloads end in bind, which can also be used on its own
 * for an existing tree. bind fills the two final fields only after both lookups succeed; otherwise
 * it throws NullPointerException naming the missing ID.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ScenarioQuestionQuizItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerPointTv;

  @NonNull
  public final TextView questionTv;

  private ScenarioQuestionQuizItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerPointTv, @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.answerPointTv = answerPointTv;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenarioQuestionQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenarioQuestionQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attaching is deferred. The parent still supplies
    // layout parameters and, when attachToParent is true, must not be null.
    View root = inflater.inflate(R.layout.scenario_question_quiz_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenarioQuestionQuizItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // answer_point_tv is resolved first, so if neither view exists the error names answer_point_tv
    // rather than question_tv.
    missingId: {
      id = R.id.answer_point_tv;
      TextView answerPointTv = rootView.findViewById(id);
      if (answerPointTv == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionTv = rootView.findViewById(id);
      if (questionTv == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a LinearLayout; otherwise
      // ClassCastException is thrown after both lookups succeeded.
      return new ScenarioQuestionQuizItemLayoutBinding((LinearLayout) rootView, answerPointTv,
          questionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
