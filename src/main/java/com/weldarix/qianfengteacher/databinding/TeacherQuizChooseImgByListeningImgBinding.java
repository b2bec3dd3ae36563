/*
 * Binds the teacher_quiz_choose_img_by_listening_img layout, which adds a question ImageView to
 * the listening layout's set: a ConstraintLayout root holding a GridView, a hint TextView, a
 * nested audio block and that ImageView. bind resolves them in order, wrapping the nested block in
 * AudioPlayerAnimationViewBinding, and builds the object only after the last lookup succeeds.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByListeningImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView chooseImageGv;

  @NonNull
  public final TextView hint;

  /**
   * A nested binding that wraps the included block, created inside bind from the view with ID
   * question_audio_player_container.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  @NonNull
  public final ImageView questionImg;

  private TeacherQuizChooseImgByListeningImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView chooseImageGv, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull ImageView questionImg) {
    this.rootView = rootView;
    this.chooseImageGv = chooseImageGv;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
    this.questionImg = questionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_listening_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningImgBinding bind(@NonNull View rootView) {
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
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // The nested bind runs before question_img is looked up, so if question_img is absent, the
      // nested binding is already built and is then discarded when the throw below fires.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

      // id is reassigned here after the nested bind, so a missing question_img is reported under
      // its own name, not the container's.
      id = R.id.question_img;
      ImageView questionImg = rootView.findViewById(id);
      if (questionImg == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new TeacherQuizChooseImgByListeningImgBinding((ConstraintLayout) rootView, chooseImageGv,
          hint, binding_questionAudioPlayerContainer, questionImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
