/*
 * Binds the teacher_quiz_choose_ch_by_en layout, a ConstraintLayout holding seven required
 * children: a FlowLayout answer container, an AudioPlayerButton, a star ImageView and four
 * TextViews (hint, question_text, question_word, question_word_phonetic). Callers inflate through
 * either overload, or call bind on an existing tree, and get back one object whose fields
 * reference those children. Because bind checks every child before construction, a layout edit
 * that drops or renames any of these IDs shows up as an exception at bind time instead of as a
 * null field later.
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
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.weldarix.qianfengteacher.widget.FlowLayout;

public final class TeacherQuizChooseChByEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AudioPlayerButton questionAudio;

  @NonNull
  public final ImageView questionStar;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionWord;

  @NonNull
  public final TextView questionWordPhonetic;

  private TeacherQuizChooseChByEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerContainer, @NonNull TextView hint,
      @NonNull AudioPlayerButton questionAudio, @NonNull ImageView questionStar,
      @NonNull TextView questionText, @NonNull TextView questionWord,
      @NonNull TextView questionWordPhonetic) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.hint = hint;
    this.questionAudio = questionAudio;
    this.questionStar = questionStar;
    this.questionText = questionText;
    this.questionWord = questionWord;
    this.questionWordPhonetic = questionWordPhonetic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseChByEnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseChByEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.teacher_quiz_choose_ch_by_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseChByEnBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, and whichever is first to return null decides the ID
    // named in the exception; e.g. if hint and question_word are both absent, the message names
    // hint.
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

      id = R.id.question_audio;
      AudioPlayerButton questionAudio = rootView.findViewById(id);
      if (questionAudio == null) {
        break missingId;
      }

      id = R.id.question_star;
      ImageView questionStar = rootView.findViewById(id);
      if (questionStar == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_word;
      TextView questionWord = rootView.findViewById(id);
      if (questionWord == null) {
        break missingId;
      }

      id = R.id.question_word_phonetic;
      TextView questionWordPhonetic = rootView.findViewById(id);
      if (questionWordPhonetic == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's root type; any other root raises
      // ClassCastException.
      return new TeacherQuizChooseChByEnBinding((ConstraintLayout) rootView, answerContainer, hint,
          questionAudio, questionStar, questionText, questionWord, questionWordPhonetic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
