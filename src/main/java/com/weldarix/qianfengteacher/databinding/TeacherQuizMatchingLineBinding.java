/*
 * Gives typed access to the views of the matching-line quiz layout, so callers do not have to look
 * each one up themselves. Both inflate methods build the view tree from the layout resource and
 * pass it to bind. bind looks up every required child by id, wraps the audio container in its own
 * nested binding, and builds an instance only when every lookup has succeeded. After construction
 * the fields never change, and each one points into the single tree whose root getRoot returns.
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
import com.weldarix.qianfengteacher.activity.quiz.MatchingLineOptionGroupView;

public final class TeacherQuizMatchingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both option groups share the type MatchingLineOptionGroupView, and only their ids tell them
   * apart: link_option_answer_view feeds this field and link_option_question_view feeds the next
   * one.
   */
  @NonNull
  public final MatchingLineOptionGroupView linkOptionAnswerView;

  @NonNull
  public final MatchingLineOptionGroupView linkOptionQuestionView;

  /**
   * This field holds a nested binding rather than a View, so callers reach the audio container's
   * children through it.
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private TeacherQuizMatchingLineBinding(@NonNull LinearLayout rootView,
      @NonNull MatchingLineOptionGroupView linkOptionAnswerView,
      @NonNull MatchingLineOptionGroupView linkOptionQuestionView,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull ImageView questionImg, @NonNull TextView questionText,
      @NonNull TextView rightAnswerTv) {
    this.rootView = rootView;
    this.linkOptionAnswerView = linkOptionAnswerView;
    this.linkOptionQuestionView = linkOptionQuestionView;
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
  public static TeacherQuizMatchingLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizMatchingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params; attaching
    // happens below through addView. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.teacher_quiz_matching_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizMatchingLineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.link_option_answer_view;
      MatchingLineOptionGroupView linkOptionAnswerView = rootView.findViewById(id);
      if (linkOptionAnswerView == null) {
        break missingId;
      }

      id = R.id.link_option_question_view;
      MatchingLineOptionGroupView linkOptionQuestionView = rootView.findViewById(id);
      if (linkOptionQuestionView == null) {
        break missingId;
      }

      id = R.id.question_audio_player_container;
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // This runs only after the container lookup has succeeded, so the nested bind never receives
      // null.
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

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new TeacherQuizMatchingLineBinding((LinearLayout) rootView, linkOptionAnswerView,
          linkOptionQuestionView, binding_questionAudioPlayerContainer, questionImg, questionText,
          rightAnswerTv);
    }
    // Only a break reaches this point. The numeric id is turned into its full resource name, for
    // example com.weldarix.qianfengteacher:id/question_text, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
