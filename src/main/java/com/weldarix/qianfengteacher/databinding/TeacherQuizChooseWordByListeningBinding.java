/*
 * Binds the `teacher_quiz_choose_word_by_listening` layout: a ConstraintLayout root with a
 * FlowLayout for answer words, a hint TextView and an audio player container. `inflate` creates
 * the tree and passes it to `bind`. `bind` finds each child by ID and wraps the audio container in
 * its own AudioPlayerAnimationViewBinding, so callers reach the player's views through that nested
 * binding. The binding is constructed only after every lookup succeeds; otherwise the first
 * missing ID is reported.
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
import com.weldarix.qianfengteacher.widget.FlowLayout;

public final class TeacherQuizChooseWordByListeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  @NonNull
  public final TextView hint;

  /**
   * Held as a nested binding rather than a plain View, so the player's inner views are reached
   * through this object.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  private TeacherQuizChooseWordByListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerContainer, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned; `addView` attaches it
    // afterwards and needs a non-null parent.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_word_by_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseWordByListeningBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Order is `answer_container`, `hint`, then the audio container; the first one absent ends the
    // block with its ID kept for the message.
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
      // The found container is handed to the nested binding's `bind`; anything that call throws is
      // not caught here, so it escapes without going through the missing-ID message below.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

      return new TeacherQuizChooseWordByListeningBinding((ConstraintLayout) rootView, answerContainer,
          hint, binding_questionAudioPlayerContainer);
    }
    // `id` still holds the failed lookup, and `getResourceName` gives its `package:type/entry`
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
