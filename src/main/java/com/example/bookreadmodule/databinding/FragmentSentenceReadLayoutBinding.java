/*
 * Gives typed access to the views of the fragment_sentence_read_layout resource. inflate expands
 * that layout and, if asked, adds the result to a parent; it then hands the root to bind. bind
 * looks up every required child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it call the
 * private constructor, which stores the root and the found views in final fields. No state is
 * shared beyond those references, so a binding never changes after it is built.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.base.components.RippleView.RippleView;
import com.example.bookreadmodule.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that a lookup actually found. Callers get the binding from one of the inflate overloads or from
 * bind on a view they already have.
 */
public final class FragmentSentenceReadLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout. It is returned by getRoot and is the view a
   * fragment would hand back as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set exactly once by the constructor, from bind's lookup
   * of the matching id (answer_key_point_cry here). It therefore holds a non-null reference for
   * the life of the binding.
   */
  @NonNull
  public final TextView answerKeyPointCry;

  @NonNull
  public final TextView answerKeyPointNormal;

  @NonNull
  public final TextView answerKeyPointSmile;

  @NonNull
  public final TextView answerKeyPointTitleCry;

  @NonNull
  public final TextView answerKeyPointTitleNormal;

  @NonNull
  public final TextView answerKeyPointTitleSmile;

  @NonNull
  public final ImageView bear;

  /**
   * The three YcCardView fields come from the third-party card view library imported above. bind
   * accepts them only if the view under each id is of that class.
   */
  @NonNull
  public final YcCardView blackboardCloseToSuccess;

  @NonNull
  public final YcCardView blackboardFightNextTime;

  @NonNull
  public final YcCardView blackboardGoodJob;

  /**
   * The binding only holds this animation view. Nothing in this class loads, starts or stops an
   * animation, so that work is left to the caller.
   */
  @NonNull
  public final LottieAnimationView bubbleIconLottieAnimationView;

  @NonNull
  public final ImageView bubbleIconTextViewSpeakIn;

  @NonNull
  public final ImageView bubbleIconTextViewSpeakOut;

  @NonNull
  public final RelativeLayout clickToastLayout;

  @NonNull
  public final TextView cryFace;

  @NonNull
  public final RelativeLayout faceLayout;

  @NonNull
  public final TextView fightAndCloseToSuccess;

  @NonNull
  public final TextView fightAndNextTime;

  @NonNull
  public final RelativeLayout fightNextTimeTextScoreLayout;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or a layout manager, so
   * the caller must supply whatever the layout does not.
   */
  @NonNull
  public final RecyclerView fightNextTimeVoiceRecyclerView;

  @NonNull
  public final LinearLayout goodJobScoreLinearLayout;

  @NonNull
  public final TextView goodJobText;

  @NonNull
  public final RelativeLayout iconBubbleFaceLayout;

  @NonNull
  public final ImageView imageRightRadius;

  @NonNull
  public final TextView normalFace;

  /**
   * Typed as QMUIFloatLayout, so callers can use that library's layout methods without a cast.
   */
  @NonNull
  public final QMUIFloatLayout qmuidemoFloatlayout;

  @NonNull
  public final TextView recordHintTextView;

  /**
   * RippleView comes from the base module's components package, so that module must be on the
   * classpath for the layout and this binding.
   */
  @NonNull
  public final RippleView ripple;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreCryNum;

  @NonNull
  public final LinearLayout scoreLinear;

  @NonNull
  public final LinearLayout scoreLinear2;

  @NonNull
  public final TextView scoreNormalNum;

  @NonNull
  public final TextView scoreSmileNum;

  /**
   * Declared as plain View, so bind accepts any view class under this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View secondSplitLine;

  @NonNull
  public final YcCardView sentenceReadCardView;

  /**
   * Like the other RecyclerView field, this is held without an adapter or layout manager set by
   * this class.
   */
  @NonNull
  public final RecyclerView sentenceReadCloseToSuccessVoiceRecyclerView;

  @NonNull
  public final ImageView sentenceReadImageView;

  @NonNull
  public final LottieAnimationView sentenceReadLottieView;

  @NonNull
  public final TextView sentenceReadQuestionTitle;

  /**
   * An ImageButton, so click listeners and image changes can be applied directly. The binding
   * itself registers no listeners.
   */
  @NonNull
  public final ImageButton sentenceReadRecordingBtn;

  @NonNull
  public final RelativeLayout sentenceReadRecordingBtnLayout;

  @NonNull
  public final LottieAnimationView sentenceReadRotateLottieView;

  /**
   * Typed as ScrollView, so callers can scroll it programmatically through this reference.
   */
  @NonNull
  public final ScrollView sentenceReadScrollView;

  @NonNull
  public final TextView sentenceReadTextView;

  @NonNull
  public final TextView sentenceReadTimerTextView;

  @NonNull
  public final ImageView sentenceReadVoiceIv;

  @NonNull
  public final TextView smileFace;

  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final RelativeLayout textScoreLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView voiceBubble;

  @NonNull
  public final RelativeLayout voiceBubbleLayout;

  /**
   * Stores each argument as given and performs no checks; bind does the null checks before
   * calling. Many parameters share a type, such as the many TextViews, so the argument order in
   * bind must match this parameter list exactly. Swapping two same-typed arguments would still
   * compile but would wire the wrong view to a field.
   */
  private FragmentSentenceReadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerKeyPointCry, @NonNull TextView answerKeyPointNormal,
      @NonNull TextView answerKeyPointSmile, @NonNull TextView answerKeyPointTitleCry,
      @NonNull TextView answerKeyPointTitleNormal, @NonNull TextView answerKeyPointTitleSmile,
      @NonNull ImageView bear, @NonNull YcCardView blackboardCloseToSuccess,
      @NonNull YcCardView blackboardFightNextTime, @NonNull YcCardView blackboardGoodJob,
      @NonNull LottieAnimationView bubbleIconLottieAnimationView,
      @NonNull ImageView bubbleIconTextViewSpeakIn, @NonNull ImageView bubbleIconTextViewSpeakOut,
      @NonNull RelativeLayout clickToastLayout, @NonNull TextView cryFace,
      @NonNull RelativeLayout faceLayout, @NonNull TextView fightAndCloseToSuccess,
      @NonNull TextView fightAndNextTime,
      @NonNull RelativeLayout fightNextTimeTextScoreLayout,
      @NonNull RecyclerView fightNextTimeVoiceRecyclerView,
      @NonNull LinearLayout goodJobScoreLinearLayout, @NonNull TextView goodJobText,
      @NonNull RelativeLayout iconBubbleFaceLayout, @NonNull ImageView imageRightRadius,
      @NonNull TextView normalFace, @NonNull QMUIFloatLayout qmuidemoFloatlayout,
      @NonNull TextView recordHintTextView, @NonNull RippleView ripple, @NonNull TextView score,
      @NonNull TextView scoreCryNum, @NonNull LinearLayout scoreLinear,
      @NonNull LinearLayout scoreLinear2, @NonNull TextView scoreNormalNum,
      @NonNull TextView scoreSmileNum, @NonNull View secondSplitLine,
      @NonNull YcCardView sentenceReadCardView,
      @NonNull RecyclerView sentenceReadCloseToSuccessVoiceRecyclerView,
      @NonNull ImageView sentenceReadImageView, @NonNull LottieAnimationView sentenceReadLottieView,
      @NonNull TextView sentenceReadQuestionTitle, @NonNull ImageButton sentenceReadRecordingBtn,
      @NonNull RelativeLayout sentenceReadRecordingBtnLayout,
      @NonNull LottieAnimationView sentenceReadRotateLottieView,
      @NonNull ScrollView sentenceReadScrollView, @NonNull TextView sentenceReadTextView,
      @NonNull TextView sentenceReadTimerTextView, @NonNull ImageView sentenceReadVoiceIv,
      @NonNull TextView smileFace, @NonNull View splitLine, @NonNull View splitLine2,
      @NonNull RelativeLayout textScoreLayout, @NonNull ImageView userIcon,
      @NonNull ImageView voiceBubble, @NonNull RelativeLayout voiceBubbleLayout) {
    // The root is kept separately from the children because getRoot must return it.
    this.rootView = rootView;
    this.answerKeyPointCry = answerKeyPointCry;
    this.answerKeyPointNormal = answerKeyPointNormal;
    this.answerKeyPointSmile = answerKeyPointSmile;
    this.answerKeyPointTitleCry = answerKeyPointTitleCry;
    this.answerKeyPointTitleNormal = answerKeyPointTitleNormal;
    this.answerKeyPointTitleSmile = answerKeyPointTitleSmile;
    this.bear = bear;
    this.blackboardCloseToSuccess = blackboardCloseToSuccess;
    this.blackboardFightNextTime = blackboardFightNextTime;
    this.blackboardGoodJob = blackboardGoodJob;
    this.bubbleIconLottieAnimationView = bubbleIconLottieAnimationView;
    this.bubbleIconTextViewSpeakIn = bubbleIconTextViewSpeakIn;
    this.bubbleIconTextViewSpeakOut = bubbleIconTextViewSpeakOut;
    this.clickToastLayout = clickToastLayout;
    this.cryFace = cryFace;
    this.faceLayout = faceLayout;
    this.fightAndCloseToSuccess = fightAndCloseToSuccess;
    this.fightAndNextTime = fightAndNextTime;
    this.fightNextTimeTextScoreLayout = fightNextTimeTextScoreLayout;
    this.fightNextTimeVoiceRecyclerView = fightNextTimeVoiceRecyclerView;
    this.goodJobScoreLinearLayout = goodJobScoreLinearLayout;
    this.goodJobText = goodJobText;
    this.iconBubbleFaceLayout = iconBubbleFaceLayout;
    this.imageRightRadius = imageRightRadius;
    this.normalFace = normalFace;
    this.qmuidemoFloatlayout = qmuidemoFloatlayout;
    this.recordHintTextView = recordHintTextView;
    this.ripple = ripple;
    this.score = score;
    this.scoreCryNum = scoreCryNum;
    this.scoreLinear = scoreLinear;
    this.scoreLinear2 = scoreLinear2;
    this.scoreNormalNum = scoreNormalNum;
    this.scoreSmileNum = scoreSmileNum;
    this.secondSplitLine = secondSplitLine;
    this.sentenceReadCardView = sentenceReadCardView;
    this.sentenceReadCloseToSuccessVoiceRecyclerView = sentenceReadCloseToSuccessVoiceRecyclerView;
    this.sentenceReadImageView = sentenceReadImageView;
    this.sentenceReadLottieView = sentenceReadLottieView;
    this.sentenceReadQuestionTitle = sentenceReadQuestionTitle;
    this.sentenceReadRecordingBtn = sentenceReadRecordingBtn;
    this.sentenceReadRecordingBtnLayout = sentenceReadRecordingBtnLayout;
    this.sentenceReadRotateLottieView = sentenceReadRotateLottieView;
    this.sentenceReadScrollView = sentenceReadScrollView;
    this.sentenceReadTextView = sentenceReadTextView;
    this.sentenceReadTimerTextView = sentenceReadTimerTextView;
    this.sentenceReadVoiceIv = sentenceReadVoiceIv;
    this.smileFace = smileFace;
    this.splitLine = splitLine;
    this.splitLine2 = splitLine2;
    this.textScoreLayout = textScoreLayout;
    this.userIcon = userIcon;
    this.voiceBubble = voiceBubble;
    this.voiceBubbleLayout = voiceBubbleLayout;
  }

  /**
   * Fulfils the ViewBinding contract, narrowing the return type from View to RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, not a copy, so changes made through it act on the
    // live view tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams; that only happens once the view is added to a
   * container.
   */
  @NonNull
  public static FragmentSentenceReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form so inflation and binding follow one path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's LayoutParams even when attachToParent is
   * false. If attachToParent is true, parent must be non-null, because it is dereferenced
   * directly.
   */
  @NonNull
  public static FragmentSentenceReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. bind needs that root, since it casts it to RelativeLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.fragment_sentence_read_layout, parent, false);
    // Attaching is done by hand after inflation, so the returned root is the layout's root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching. If a view turns out to be missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one inflated by this class.
   * findViewById searches the view itself and all its descendants, so nested children are found.
   * The cast at the end requires the root itself to be a RelativeLayout.
   */
  @NonNull
  public static FragmentSentenceReadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labeled block acts as a single exit for every failed lookup: each break skips the return
    // and falls through to the error lines after the block. For example, if answer_key_point_cry
    // is found but answer_key_point_normal is not, the break at the second check leaves id equal
    // to R.id.answer_key_point_normal, and the message names that view.
    missingId: {
      // Lookups run in this fixed order, which follows the field names alphabetically. If several
      // views are missing, only the first one in this order is reported.
      id = R.id.answer_key_point_cry;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // of the wrong class under this id raises ClassCastException right here instead of taking
      // the null branch.
      TextView answerKeyPointCry = rootView.findViewById(id);
      if (answerKeyPointCry == null) {
        break missingId;
      }

      id = R.id.answer_key_point_normal;
      TextView answerKeyPointNormal = rootView.findViewById(id);
      if (answerKeyPointNormal == null) {
        break missingId;
      }

      id = R.id.answer_key_point_smile;
      TextView answerKeyPointSmile = rootView.findViewById(id);
      if (answerKeyPointSmile == null) {
        break missingId;
      }

      id = R.id.answer_key_point_title_cry;
      TextView answerKeyPointTitleCry = rootView.findViewById(id);
      if (answerKeyPointTitleCry == null) {
        break missingId;
      }

      id = R.id.answer_key_point_title_normal;
      TextView answerKeyPointTitleNormal = rootView.findViewById(id);
      if (answerKeyPointTitleNormal == null) {
        break missingId;
      }

      id = R.id.answer_key_point_title_smile;
      TextView answerKeyPointTitleSmile = rootView.findViewById(id);
      if (answerKeyPointTitleSmile == null) {
        break missingId;
      }

      id = R.id.bear;
      ImageView bear = rootView.findViewById(id);
      if (bear == null) {
        break missingId;
      }

      id = R.id.blackboard_close_to_success;
      // The same generic cast applies to library types. The view under blackboard_close_to_success
      // must be a YcCardView or a subclass of it.
      YcCardView blackboardCloseToSuccess = rootView.findViewById(id);
      if (blackboardCloseToSuccess == null) {
        break missingId;
      }

      id = R.id.blackboard_fight_next_time;
      YcCardView blackboardFightNextTime = rootView.findViewById(id);
      if (blackboardFightNextTime == null) {
        break missingId;
      }

      id = R.id.blackboard_good_job;
      YcCardView blackboardGoodJob = rootView.findViewById(id);
      if (blackboardGoodJob == null) {
        break missingId;
      }

      id = R.id.bubble_icon_lottie_animation_view;
      // Lottie views are resolved like any other. Finding one does not start or configure its
      // animation.
      LottieAnimationView bubbleIconLottieAnimationView = rootView.findViewById(id);
      if (bubbleIconLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.bubble_icon_text_view_speak_in;
      ImageView bubbleIconTextViewSpeakIn = rootView.findViewById(id);
      if (bubbleIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.bubble_icon_text_view_speak_out;
      ImageView bubbleIconTextViewSpeakOut = rootView.findViewById(id);
      if (bubbleIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.click_toast_layout;
      RelativeLayout clickToastLayout = rootView.findViewById(id);
      if (clickToastLayout == null) {
        break missingId;
      }

      id = R.id.cry_face;
      TextView cryFace = rootView.findViewById(id);
      if (cryFace == null) {
        break missingId;
      }

      id = R.id.face_layout;
      RelativeLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.fight_and_close_to_success;
      TextView fightAndCloseToSuccess = rootView.findViewById(id);
      if (fightAndCloseToSuccess == null) {
        break missingId;
      }

      id = R.id.fight_and_next_time;
      TextView fightAndNextTime = rootView.findViewById(id);
      if (fightAndNextTime == null) {
        break missingId;
      }

      id = R.id.fight_next_time_text_score_layout;
      RelativeLayout fightNextTimeTextScoreLayout = rootView.findViewById(id);
      if (fightNextTimeTextScoreLayout == null) {
        break missingId;
      }

      id = R.id.fight_next_time_voice_recycler_view;
      // Only the presence and class of the RecyclerView are checked; its adapter state is not
      // examined.
      RecyclerView fightNextTimeVoiceRecyclerView = rootView.findViewById(id);
      if (fightNextTimeVoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.good_job_score_linear_layout;
      LinearLayout goodJobScoreLinearLayout = rootView.findViewById(id);
      if (goodJobScoreLinearLayout == null) {
        break missingId;
      }

      id = R.id.good_job_text;
      TextView goodJobText = rootView.findViewById(id);
      if (goodJobText == null) {
        break missingId;
      }

      id = R.id.icon_bubble_face_layout;
      RelativeLayout iconBubbleFaceLayout = rootView.findViewById(id);
      if (iconBubbleFaceLayout == null) {
        break missingId;
      }

      id = R.id.image_right_radius;
      ImageView imageRightRadius = rootView.findViewById(id);
      if (imageRightRadius == null) {
        break missingId;
      }

      id = R.id.normal_face;
      TextView normalFace = rootView.findViewById(id);
      if (normalFace == null) {
        break missingId;
      }

      id = R.id.qmuidemo_floatlayout;
      QMUIFloatLayout qmuidemoFloatlayout = rootView.findViewById(id);
      if (qmuidemoFloatlayout == null) {
        break missingId;
      }

      id = R.id.record_hint_text_view;
      TextView recordHintTextView = rootView.findViewById(id);
      if (recordHintTextView == null) {
        break missingId;
      }

      id = R.id.ripple;
      // The view under the ripple id must be a RippleView from the base components package for
      // this assignment to succeed.
      RippleView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_cry_num;
      TextView scoreCryNum = rootView.findViewById(id);
      if (scoreCryNum == null) {
        break missingId;
      }

      id = R.id.score_linear;
      LinearLayout scoreLinear = rootView.findViewById(id);
      if (scoreLinear == null) {
        break missingId;
      }

      id = R.id.score_linear2;
      LinearLayout scoreLinear2 = rootView.findViewById(id);
      if (scoreLinear2 == null) {
        break missingId;
      }

      id = R.id.score_normal_num;
      TextView scoreNormalNum = rootView.findViewById(id);
      if (scoreNormalNum == null) {
        break missingId;
      }

      id = R.id.score_smile_num;
      TextView scoreSmileNum = rootView.findViewById(id);
      if (scoreSmileNum == null) {
        break missingId;
      }

      id = R.id.second_split_line;
      // Because the target type is View, any class under second_split_line passes. Only absence
      // can fail this lookup.
      View secondSplitLine = rootView.findViewById(id);
      if (secondSplitLine == null) {
        break missingId;
      }

      id = R.id.sentence_read_card_view;
      YcCardView sentenceReadCardView = rootView.findViewById(id);
      if (sentenceReadCardView == null) {
        break missingId;
      }

      id = R.id.sentence_read_close_to_success_voice_recycler_view;
      RecyclerView sentenceReadCloseToSuccessVoiceRecyclerView = rootView.findViewById(id);
      if (sentenceReadCloseToSuccessVoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.sentence_read_image_view;
      ImageView sentenceReadImageView = rootView.findViewById(id);
      if (sentenceReadImageView == null) {
        break missingId;
      }

      id = R.id.sentence_read_lottie_view;
      LottieAnimationView sentenceReadLottieView = rootView.findViewById(id);
      if (sentenceReadLottieView == null) {
        break missingId;
      }

      id = R.id.sentence_read_question_title;
      TextView sentenceReadQuestionTitle = rootView.findViewById(id);
      if (sentenceReadQuestionTitle == null) {
        break missingId;
      }

      id = R.id.sentence_read_recording_btn;
      ImageButton sentenceReadRecordingBtn = rootView.findViewById(id);
      if (sentenceReadRecordingBtn == null) {
        break missingId;
      }

      id = R.id.sentence_read_recording_btn_layout;
      RelativeLayout sentenceReadRecordingBtnLayout = rootView.findViewById(id);
      if (sentenceReadRecordingBtnLayout == null) {
        break missingId;
      }

      id = R.id.sentence_read_rotate_lottie_view;
      LottieAnimationView sentenceReadRotateLottieView = rootView.findViewById(id);
      if (sentenceReadRotateLottieView == null) {
        break missingId;
      }

      id = R.id.sentence_read_scroll_view;
      ScrollView sentenceReadScrollView = rootView.findViewById(id);
      if (sentenceReadScrollView == null) {
        break missingId;
      }

      id = R.id.sentence_read_text_view;
      TextView sentenceReadTextView = rootView.findViewById(id);
      if (sentenceReadTextView == null) {
        break missingId;
      }

      id = R.id.sentence_read_timer_text_view;
      TextView sentenceReadTimerTextView = rootView.findViewById(id);
      if (sentenceReadTimerTextView == null) {
        break missingId;
      }

      id = R.id.sentence_read_voice_iv;
      ImageView sentenceReadVoiceIv = rootView.findViewById(id);
      if (sentenceReadVoiceIv == null) {
        break missingId;
      }

      id = R.id.smile_face;
      TextView smileFace = rootView.findViewById(id);
      if (smileFace == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Both split lines are checked for presence only, for the same reason as secondSplitLine.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.text_score_layout;
      RelativeLayout textScoreLayout = rootView.findViewById(id);
      if (textScoreLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.voice_bubble;
      ImageView voiceBubble = rootView.findViewById(id);
      if (voiceBubble == null) {
        break missingId;
      }

      id = R.id.voice_bubble_layout;
      // This is the last lookup in the chain. Passing this check means every required view was
      // found.
      RelativeLayout voiceBubbleLayout = rootView.findViewById(id);
      if (voiceBubbleLayout == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The cast of rootView is
      // unchecked by the lookups, so a root that is not a RelativeLayout throws ClassCastException
      // here, after all the children were found.
      return new FragmentSentenceReadLayoutBinding((RelativeLayout) rootView, answerKeyPointCry,
          answerKeyPointNormal, answerKeyPointSmile, answerKeyPointTitleCry,
          answerKeyPointTitleNormal, answerKeyPointTitleSmile, bear, blackboardCloseToSuccess,
          blackboardFightNextTime, blackboardGoodJob, bubbleIconLottieAnimationView,
          bubbleIconTextViewSpeakIn, bubbleIconTextViewSpeakOut, clickToastLayout, cryFace,
          faceLayout, fightAndCloseToSuccess, fightAndNextTime, fightNextTimeTextScoreLayout,
          fightNextTimeVoiceRecyclerView, goodJobScoreLinearLayout, goodJobText,
          iconBubbleFaceLayout, imageRightRadius, normalFace, qmuidemoFloatlayout,
          recordHintTextView, ripple, score, scoreCryNum, scoreLinear, scoreLinear2, scoreNormalNum,
          scoreSmileNum, secondSplitLine, sentenceReadCardView,
          sentenceReadCloseToSuccessVoiceRecyclerView, sentenceReadImageView,
          sentenceReadLottieView, sentenceReadQuestionTitle, sentenceReadRecordingBtn,
          sentenceReadRecordingBtnLayout, sentenceReadRotateLottieView, sentenceReadScrollView,
          sentenceReadTextView, sentenceReadTimerTextView, sentenceReadVoiceIv, smileFace,
          splitLine, splitLine2, textScoreLayout, userIcon, voiceBubble, voiceBubbleLayout);
    }
    // Converts the numeric id left by the failed lookup into its readable resource name, in the
    // package:type/entry form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report that a view declared non-null is absent. The message
    // joins a fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
