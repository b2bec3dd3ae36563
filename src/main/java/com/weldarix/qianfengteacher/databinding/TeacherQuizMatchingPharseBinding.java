/*
 * Gives typed access to the views of the matching-phrase quiz layout, including a nested binding
 * for its audio container. Either inflate method builds the tree from the layout resource and
 * hands it to bind. bind checks the required ids in a fixed order and builds the object only when
 * all of them resolve; otherwise it throws, naming the first id it could not find.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizMatchingPharseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * This field holds a nested binding, not a plain View; the container's own children are reached
   * through it.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView rightAnswerTv;

  /**
   * The constructor is private, so the only way to get an instance is bind, which guarantees that
   * none of these arguments is null.
   */
  private TeacherQuizMatchingPharseBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull ImageView questionImg, @NonNull TextView questionText,
      @NonNull TextView rightAnswerTv) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
    this.questionImg = questionImg;
    this.questionText = questionText;
    this.rightAnswerTv = rightAnswerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizMatchingPharseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizMatchingPharseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_matching_pharse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizMatchingPharseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, which skips construction. id keeps the value
    // that failed, for the error message.
    missingId: {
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
      // The nested binding is built in the middle of the lookups, so if a later view turns out to
      // be absent, it is thrown away along with the rest.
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

      id = R.id.right_answer_tv;
      TextView rightAnswerTv = rootView.findViewById(id);
      if (rightAnswerTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TeacherQuizMatchingPharseBinding((LinearLayout) rootView, hint,
          binding_questionAudioPlayerContainer, questionImg, questionText, rightAnswerTv);
    }
    // The failing id is resolved to its resource name, for example
    // com.weldarix.qianfengteacher:id/hint, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
