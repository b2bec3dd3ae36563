/*
 * Binds the teacher_quiz_choose_img_by_listening layout: a ConstraintLayout root with a GridView,
 * a hint TextView and a nested block whose views are wrapped in their own
 * AudioPlayerAnimationViewBinding. bind resolves the two plain views, finds the nested block's
 * root by ID and hands it to AudioPlayerAnimationViewBinding.bind, storing that binding rather
 * than the raw view.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByListeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView chooseImageGv;

  @NonNull
  public final TextView hint;

  /**
   * Holds a binding object, not a View; the block's inner views are reached through this binding.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  private TeacherQuizChooseImgByListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView chooseImageGv, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer) {
    this.rootView = rootView;
    this.chooseImageGv = chooseImageGv;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_image_gv;
      GridView chooseImageGv = rootView.findViewById(id);
      if (chooseImageGv == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_audio_player_container;
      // Typed as a plain View because it is only located here and then passed on; the null check
      // makes the outer ID the one reported if the whole block is absent.
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // Runs only after the outer ID is found; what the nested bind checks is decided by that
      // class, not by this block.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

      return new TeacherQuizChooseImgByListeningBinding((ConstraintLayout) rootView, chooseImageGv,
          hint, binding_questionAudioPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
