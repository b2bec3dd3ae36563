/*
 * Binds the `teacher_quiz_choose_word_by_listening_img` layout: a ConstraintLayout root holding a
 * FlowLayout of answer words, a hint, an audio player container, a question image and question
 * text. The `inflate` overloads create the tree and delegate to `bind`. `bind` resolves five
 * children by ID in a fixed order and wraps the audio container in a nested
 * AudioPlayerAnimationViewBinding. The binding is built only when all lookups succeed, leaving
 * every field non-null; the first missing ID otherwise becomes a NullPointerException.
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

public final class TeacherQuizChooseWordByListeningImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  @NonNull
  public final TextView hint;

  /**
   * A nested binding over the player container, so its inner views are reached through it rather
   * than by searching the root again.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView questionText;

  private TeacherQuizChooseWordByListeningImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerContainer, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull ImageView questionImg, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
    this.questionImg = questionImg;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root and still applies the parent's layout
    // params; `addView` below attaches it when `attachToParent` is true, which needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_word_by_listening_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningImgBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Five lookups in sequence: `answer_container`, `hint`, `question_audio_player_container`,
    // `question_img`, `question_text`. Whichever is first absent ends the block, so if the image
    // and the text are both missing, only `question_img` is named.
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

      id = R.id.question_audio_player_container;
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // The nested bind runs before the image and text lookups, so an exception from it surfaces
      // even when those later views are also absent, and it bypasses the missing-ID message.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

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

      // The root is cast to ConstraintLayout here; a different root type fails with a
      // ClassCastException.
      return new TeacherQuizChooseWordByListeningImgBinding((ConstraintLayout) rootView,
          answerContainer, hint, binding_questionAudioPlayerContainer, questionImg, questionText);
    }
    // Reached only through a break, so `id` is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
