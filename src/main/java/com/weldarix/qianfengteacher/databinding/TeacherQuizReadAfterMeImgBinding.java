/*
 * Binds the image variant of the read-after-me quiz layout, which adds an image and an
 * answer-point text to the hint, audio button and question text. Both inflate methods build the
 * tree from the layout resource and hand it to bind. bind checks five ids in a fixed order and
 * builds the binding only if all of them resolve. At the first lookup that fails, it throws a
 * NullPointerException carrying that id's resource name.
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

public final class TeacherQuizReadAfterMeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the answer_point_tv id, the first id that bind checks.
   */
  @NonNull
  public final TextView answerPointTv;

  @NonNull
  public final TextView hint;

  /**
   * This field is the app's AudioPlayerButton widget rather than a plain View.
   */
  @NonNull
  public final AudioPlayerButton questionAudio;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView questionText;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null view.
   */
  private TeacherQuizReadAfterMeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerPointTv, @NonNull TextView hint,
      @NonNull AudioPlayerButton questionAudio, @NonNull ImageView questionImg,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerPointTv = answerPointTv;
    this.hint = hint;
    this.questionAudio = questionAudio;
    this.questionImg = questionImg;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizReadAfterMeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizReadAfterMeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_read_after_me_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizReadAfterMeImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order answer_point_tv, hint, question_audio, question_img, question_text.
    // If two views are missing, the error names the earlier one.
    missingId: {
      id = R.id.answer_point_tv;
      TextView answerPointTv = rootView.findViewById(id);
      if (answerPointTv == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new TeacherQuizReadAfterMeImgBinding((ConstraintLayout) rootView, answerPointTv, hint,
          questionAudio, questionImg, questionText);
    }
    // This line is reached only through a break. id still holds the failed lookup, which is
    // resolved to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
