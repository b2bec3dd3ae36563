/*
 * Binds the scenario quiz layout under a LinearLayout root: an answer-point text, a hint, an
 * AudioPlayerButton, an image and the question text. Either inflate method builds the tree from
 * the layout resource and hands it to bind. bind checks five ids in a fixed order and returns a
 * binding only when all of them resolve. Otherwise it throws a NullPointerException with the
 * resource name of the first id that failed.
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
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class TeacherQuizScenarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerPointTv;

  /**
   * This layout's ids use the _tv and _iv suffixes, so this field is filled from hint_tv, not
   * hint, and the image comes from question_iv.
   */
  @NonNull
  public final TextView hintTv;

  @NonNull
  public final AudioPlayerButton questionAudio;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final TextView questionTv;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view.
   */
  private TeacherQuizScenarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerPointTv, @NonNull TextView hintTv,
      @NonNull AudioPlayerButton questionAudio, @NonNull ImageView questionIv,
      @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.answerPointTv = answerPointTv;
    this.hintTv = hintTv;
    this.questionAudio = questionAudio;
    this.questionIv = questionIv;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizScenarioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order answer_point_tv, hint_tv, question_audio, question_iv, question_tv.
    // A break leaves id on the first view that failed.
    missingId: {
      id = R.id.answer_point_tv;
      TextView answerPointTv = rootView.findViewById(id);
      if (answerPointTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.question_audio;
      AudioPlayerButton questionAudio = rootView.findViewById(id);
      if (questionAudio == null) {
        break missingId;
      }

      id = R.id.question_iv;
      ImageView questionIv = rootView.findViewById(id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionTv = rootView.findViewById(id);
      if (questionTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new TeacherQuizScenarioBinding((LinearLayout) rootView, answerPointTv, hintTv,
          questionAudio, questionIv, questionTv);
    }
    // The failing id is resolved to its resource name, for example
    // com.weldarix.qianfengteacher:id/hint_tv, so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
