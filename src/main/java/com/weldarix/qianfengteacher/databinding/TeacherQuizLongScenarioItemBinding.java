/*
 * Binds the `teacher_quiz_long_scenario_item` layout: a LinearLayout root containing an inner
 * LinearLayout for answers and a question TextView. The `inflate` overloads build the tree and
 * call `bind`. `bind` locates both children by ID and constructs the binding only when each one is
 * found, so its fields are never null. The first absent ID is reported by name through a
 * NullPointerException.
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

public final class TeacherQuizLongScenarioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so callers can use LinearLayout methods on it without a cast.
   */
  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView questionText;

  private TeacherQuizLongScenarioItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizLongScenarioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizLongScenarioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root; when `attachToParent` is true,
    // `addView` runs on the parent, which must be non-null.
    final View root = inflater.inflate(R.layout.teacher_quiz_long_scenario_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizLongScenarioItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // `answer_container` is searched before `question_text`; a null result from either breaks out
    // with `id` set to that lookup.
    missingId: {
      id = R.id.answer_container;
      LinearLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws a ClassCastException.
      return new TeacherQuizLongScenarioItemBinding((LinearLayout) rootView, answerContainer,
          questionText);
    }
    // Reached only by a break; `getResourceName` gives the failed ID's `package:type/entry` name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
