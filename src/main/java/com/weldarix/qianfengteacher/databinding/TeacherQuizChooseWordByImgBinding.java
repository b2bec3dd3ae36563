/*
 * Binds the `teacher_quiz_choose_word_by_img` layout: a ConstraintLayout root containing a
 * FlowLayout for answer words, a hint TextView and a question ImageView. `inflate` creates the
 * view tree and delegates to `bind`. `bind` resolves the three children in order and constructs
 * the binding only when each one exists, so the public fields are never null. Any absent child is
 * reported by resource name through a NullPointerException.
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

public final class TeacherQuizChooseWordByImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView questionImg;

  private TeacherQuizChooseWordByImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerContainer, @NonNull TextView hint, @NonNull ImageView questionImg) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.hint = hint;
    this.questionImg = questionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseWordByImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseWordByImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root instead of the parent; the parent is
    // still used for layout params, and `addView` attaches afterwards only when requested.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_word_by_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseWordByImgBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run `answer_container`, then `hint`, then `question_img`, and the first absent one
    // ends the block. If both `hint` and `question_img` are missing, only `hint` is named in the
    // exception.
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

      // The root is cast to ConstraintLayout here, so a root of any other type throws a
      // ClassCastException instead of the missing-ID error.
      return new TeacherQuizChooseWordByImgBinding((ConstraintLayout) rootView, answerContainer,
          hint, questionImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
