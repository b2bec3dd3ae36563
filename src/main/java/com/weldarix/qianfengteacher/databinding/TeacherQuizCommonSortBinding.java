/*
 * Binds the `teacher_quiz_common_sort` layout, whose LinearLayout root gathers a hint, a
 * BaseListView of text options, a MatchingLineOptionGroupView of picture options, an audio player
 * container, a question image, question text and a right-answer TextView. Either `inflate`
 * overload produces the root and passes it to `bind`. `bind` looks up the seven children by ID in
 * a fixed order and wraps the audio container in a nested AudioPlayerAnimationViewBinding. The
 * instance is constructed only when every lookup succeeds; the first missing ID otherwise ends
 * binding with a NullPointerException naming it.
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
import com.weldarix.qianfengteacher.widget.BaseListView;

public final class TeacherQuizCommonSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final BaseListView optionTextLv;

  @NonNull
  public final MatchingLineOptionGroupView pictureOptionView;

  /**
   * Exposed as a nested binding so callers reach the player's inner views through it, not as a raw
   * View.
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
   * Private; only `bind` calls it, after each argument has passed its null check, and every field
   * is assigned once here.
   */
  private TeacherQuizCommonSortBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull BaseListView optionTextLv,
      @NonNull MatchingLineOptionGroupView pictureOptionView,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull ImageView questionImg, @NonNull TextView questionText,
      @NonNull TextView rightAnswerTv) {
    this.rootView = rootView;
    this.hint = hint;
    this.optionTextLv = optionTextLv;
    this.pictureOptionView = pictureOptionView;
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
  public static TeacherQuizCommonSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizCommonSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root instead of the parent; the explicit
    // `addView` then attaches it, and it needs a non-null parent when requested.
    final View root = inflater.inflate(R.layout.teacher_quiz_common_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizCommonSortBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run `hint`, `option_text_lv`, `picture_option_view`, the audio container,
    // `question_img`, `question_text`, `right_answer_tv`. For example, if `picture_option_view` is
    // missing, the first two succeed, `id` stays at `R.id.picture_option_view`, and the last four
    // are never searched.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.option_text_lv;
      BaseListView optionTextLv = rootView.findViewById(id);
      if (optionTextLv == null) {
        break missingId;
      }

      id = R.id.picture_option_view;
      MatchingLineOptionGroupView pictureOptionView = rootView.findViewById(id);
      if (pictureOptionView == null) {
        break missingId;
      }

      id = R.id.question_audio_player_container;
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here, so it escapes without the missing-ID
      // message and before the image, text and answer views are checked.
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

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new TeacherQuizCommonSortBinding((LinearLayout) rootView, hint, optionTextLv,
          pictureOptionView, binding_questionAudioPlayerContainer, questionImg, questionText,
          rightAnswerTv);
    }
    // `getResourceName` converts the failed ID into its `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
