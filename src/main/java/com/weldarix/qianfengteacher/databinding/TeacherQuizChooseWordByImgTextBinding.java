/*
 * Binds the `teacher_quiz_choose_word_by_img_text` layout, whose ConstraintLayout root shows a
 * question as both an image and text above a FlowLayout of answer words and a hint. The `inflate`
 * overloads build the tree and call `bind`. `bind` finds the four children by ID in a fixed
 * sequence and builds the immutable binding only when every lookup succeeds. Otherwise it reports
 * the first missing ID by name through a NullPointerException.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.FlowLayout;

public final class TeacherQuizChooseWordByImgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView questionText;

  /**
   * Private, so `bind` is the only way to create an instance, and it passes values only after
   * their null checks; each field is assigned once and never changes.
   */
  private TeacherQuizChooseWordByImgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerContainer, @NonNull TextView hint, @NonNull ImageView questionImg,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.hint = hint;
    this.questionImg = questionImg;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseWordByImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseWordByImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root; the explicit `addView`
    // below then attaches it when asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_word_by_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseWordByImgTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Four lookups in order: `answer_container`, `hint`, `question_img`, `question_text`. For
    // example, with only `question_text` absent, the first three succeed, `id` ends as
    // `R.id.question_text`, and that name appears in the exception.
    missingId: {
      id = R.id.answer_container;
      FlowLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_img;
      ImageView questionImg = rootView.findViewById(id);
      if (questionImg == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with a different root type fails here
      // with a ClassCastException.
      return new TeacherQuizChooseWordByImgTextBinding((ConstraintLayout) rootView, answerContainer,
          hint, questionImg, questionText);
    }
    // Reached only by a break, with `id` naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
