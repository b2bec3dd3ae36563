/*
 * Gives typed access to every view of the long-read detail layout, whose root is a DrawerLayout.
 * Inflating and binding are split: both inflate overloads produce a root view and hand it to bind,
 * and bind is also usable on a view inflated elsewhere. Bind runs 44 id lookups in a fixed order,
 * plus one cast of the root for the drawer field. It passes every result to a private constructor
 * whose parameter order mirrors that sequence. An instance therefore exists only when every lookup
 * succeeded. Any absent id ends binding with a NullPointerException naming that id.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.base.components.RippleView.RippleView;
import com.example.bookreadmodule.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

/**
 * Each public view field is final and assigned once by the private constructor. Bind is the only
 * code that calls that constructor, so an instance never has an unset view.
 */
public final class ActivityBookLongReadModuleDetailActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView bear;

  @NonNull
  public final YcCardView bookLongReadBlackboardCloseToSuccess;

  @NonNull
  public final YcCardView bookLongReadBlackboardFightNextTime;

  @NonNull
  public final YcCardView bookLongReadBlackboardGoodJob;

  @NonNull
  public final NestedScrollView bookLongReadBlackboardView;

  @NonNull
  public final RecyclerView bookLongReadBlockRecyclerView;

  @NonNull
  public final RelativeLayout bookLongReadBottomButtonContainer;

  @NonNull
  public final Button bookLongReadCancelButton;

  @NonNull
  public final RecyclerView bookLongReadDotRecyclerView;

  @NonNull
  public final RelativeLayout bookLongReadDotRecyclerViewLayout;

  /**
   * Not found by id: bind fills this field by casting the root itself. It and getRoot therefore
   * return one and the same view.
   */
  @NonNull
  public final DrawerLayout bookLongReadDrawerLayout;

  @NonNull
  public final RecyclerView bookLongReadFightNextTimeVoiceRecyclerView;

  @NonNull
  public final TextView bookLongReadHintPartOne;

  @NonNull
  public final TextView bookLongReadHintPartThree;

  @NonNull
  public final LinearLayout bookLongReadHintTextView;

  @NonNull
  public final TextView bookLongReadLearningEnd;

  @NonNull
  public final TextView bookLongReadLearningStart;

  @NonNull
  public final RelativeLayout bookLongReadLl;

  @NonNull
  public final ImageButton bookLongReadNextAudio;

  @NonNull
  public final LinearLayout bookLongReadNum;

  @NonNull
  public final Button bookLongReadOkButton;

  @NonNull
  public final RelativeLayout bookLongReadProgress;

  @NonNull
  public final ProgressBar bookLongReadProgressBar;

  @NonNull
  public final QMUIFloatLayout bookLongReadQmuidemoFloatlayout;

  @NonNull
  public final ImageButton bookLongReadRecordingBtn;

  @NonNull
  public final RelativeLayout bookLongReadRecordingBtnLayout;

  @NonNull
  public final TextView bookLongReadRecordingIndex;

  @NonNull
  public final RelativeLayout bookLongReadRecordingLayout;

  @NonNull
  public final RippleView bookLongReadRipple;

  @NonNull
  public final TextView bookLongReadScoreCryNum;

  @NonNull
  public final TextView bookLongReadScoreNormalNum;

  @NonNull
  public final TextView bookLongReadScoreSmileNum;

  @NonNull
  public final NestedScrollView bookLongReadScrollView;

  @NonNull
  public final RecyclerView bookLongReadSlideRecyclerView;

  @NonNull
  public final TextView bookLongReadTimerTextView;

  @NonNull
  public final TextView bookLongReadTitleTextView;

  @NonNull
  public final TextView fightAndCloseToSuccess;

  @NonNull
  public final TextView fightAndNextTime;

  @NonNull
  public final RelativeLayout fightNextTimeTextScoreLayout;

  @NonNull
  public final TextView leftArrow;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLinear;

  @NonNull
  public final LinearLayout scoreLinear2;

  @NonNull
  public final RelativeLayout textScoreLayout;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  /**
   * Arguments are positional and many share a type, such as the many TextView and RelativeLayout
   * parameters. Swapping two of the same type still compiles but puts the wrong view in a field,
   * so the order here and in bind must change together.
   */
  private ActivityBookLongReadModuleDetailActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView bear, @NonNull YcCardView bookLongReadBlackboardCloseToSuccess,
      @NonNull YcCardView bookLongReadBlackboardFightNextTime,
      @NonNull YcCardView bookLongReadBlackboardGoodJob,
      @NonNull NestedScrollView bookLongReadBlackboardView,
      @NonNull RecyclerView bookLongReadBlockRecyclerView,
      @NonNull RelativeLayout bookLongReadBottomButtonContainer,
      @NonNull Button bookLongReadCancelButton,
      @NonNull RecyclerView bookLongReadDotRecyclerView,
      @NonNull RelativeLayout bookLongReadDotRecyclerViewLayout,
      @NonNull DrawerLayout bookLongReadDrawerLayout,
      @NonNull RecyclerView bookLongReadFightNextTimeVoiceRecyclerView,
      @NonNull TextView bookLongReadHintPartOne, @NonNull TextView bookLongReadHintPartThree,
      @NonNull LinearLayout bookLongReadHintTextView, @NonNull TextView bookLongReadLearningEnd,
      @NonNull TextView bookLongReadLearningStart, @NonNull RelativeLayout bookLongReadLl,
      @NonNull ImageButton bookLongReadNextAudio, @NonNull LinearLayout bookLongReadNum,
      @NonNull Button bookLongReadOkButton, @NonNull RelativeLayout bookLongReadProgress,
      @NonNull ProgressBar bookLongReadProgressBar,
      @NonNull QMUIFloatLayout bookLongReadQmuidemoFloatlayout,
      @NonNull ImageButton bookLongReadRecordingBtn,
      @NonNull RelativeLayout bookLongReadRecordingBtnLayout,
      @NonNull TextView bookLongReadRecordingIndex,
      @NonNull RelativeLayout bookLongReadRecordingLayout, @NonNull RippleView bookLongReadRipple,
      @NonNull TextView bookLongReadScoreCryNum, @NonNull TextView bookLongReadScoreNormalNum,
      @NonNull TextView bookLongReadScoreSmileNum, @NonNull NestedScrollView bookLongReadScrollView,
      @NonNull RecyclerView bookLongReadSlideRecyclerView,
      @NonNull TextView bookLongReadTimerTextView, @NonNull TextView bookLongReadTitleTextView,
      @NonNull TextView fightAndCloseToSuccess, @NonNull TextView fightAndNextTime,
      @NonNull RelativeLayout fightNextTimeTextScoreLayout, @NonNull TextView leftArrow,
      @NonNull TextView score, @NonNull LinearLayout scoreLinear,
      @NonNull LinearLayout scoreLinear2, @NonNull RelativeLayout textScoreLayout,
      @NonNull RecyclerView voiceRecyclerView) {
    this.rootView = rootView;
    this.bear = bear;
    this.bookLongReadBlackboardCloseToSuccess = bookLongReadBlackboardCloseToSuccess;
    this.bookLongReadBlackboardFightNextTime = bookLongReadBlackboardFightNextTime;
    this.bookLongReadBlackboardGoodJob = bookLongReadBlackboardGoodJob;
    this.bookLongReadBlackboardView = bookLongReadBlackboardView;
    this.bookLongReadBlockRecyclerView = bookLongReadBlockRecyclerView;
    this.bookLongReadBottomButtonContainer = bookLongReadBottomButtonContainer;
    this.bookLongReadCancelButton = bookLongReadCancelButton;
    this.bookLongReadDotRecyclerView = bookLongReadDotRecyclerView;
    this.bookLongReadDotRecyclerViewLayout = bookLongReadDotRecyclerViewLayout;
    this.bookLongReadDrawerLayout = bookLongReadDrawerLayout;
    this.bookLongReadFightNextTimeVoiceRecyclerView = bookLongReadFightNextTimeVoiceRecyclerView;
    this.bookLongReadHintPartOne = bookLongReadHintPartOne;
    this.bookLongReadHintPartThree = bookLongReadHintPartThree;
    this.bookLongReadHintTextView = bookLongReadHintTextView;
    this.bookLongReadLearningEnd = bookLongReadLearningEnd;
    this.bookLongReadLearningStart = bookLongReadLearningStart;
    this.bookLongReadLl = bookLongReadLl;
    this.bookLongReadNextAudio = bookLongReadNextAudio;
    this.bookLongReadNum = bookLongReadNum;
    this.bookLongReadOkButton = bookLongReadOkButton;
    this.bookLongReadProgress = bookLongReadProgress;
    this.bookLongReadProgressBar = bookLongReadProgressBar;
    this.bookLongReadQmuidemoFloatlayout = bookLongReadQmuidemoFloatlayout;
    this.bookLongReadRecordingBtn = bookLongReadRecordingBtn;
    this.bookLongReadRecordingBtnLayout = bookLongReadRecordingBtnLayout;
    this.bookLongReadRecordingIndex = bookLongReadRecordingIndex;
    this.bookLongReadRecordingLayout = bookLongReadRecordingLayout;
    this.bookLongReadRipple = bookLongReadRipple;
    this.bookLongReadScoreCryNum = bookLongReadScoreCryNum;
    this.bookLongReadScoreNormalNum = bookLongReadScoreNormalNum;
    this.bookLongReadScoreSmileNum = bookLongReadScoreSmileNum;
    this.bookLongReadScrollView = bookLongReadScrollView;
    this.bookLongReadSlideRecyclerView = bookLongReadSlideRecyclerView;
    this.bookLongReadTimerTextView = bookLongReadTimerTextView;
    this.bookLongReadTitleTextView = bookLongReadTitleTextView;
    this.fightAndCloseToSuccess = fightAndCloseToSuccess;
    this.fightAndNextTime = fightAndNextTime;
    this.fightNextTimeTextScoreLayout = fightNextTimeTextScoreLayout;
    this.leftArrow = leftArrow;
    this.score = score;
    this.scoreLinear = scoreLinear;
    this.scoreLinear2 = scoreLinear2;
    this.textScoreLayout = textScoreLayout;
    this.voiceRecyclerView = voiceRecyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns DrawerLayout rather than View, which Java allows as a covariant override. Callers
    // can use drawer methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBookLongReadModuleDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookLongReadModuleDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, and bind needs
    // that root so it can cast it to DrawerLayout. The parent is still passed so that the root's
    // layout params are generated for that container.
    View root = inflater.inflate(R.layout.activity_book_long_read_module_detail_activity, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs. If a required view is missing, the root is already inside
      // the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the layout in a fixed order and keeps every found view in a local. All of them go to the
   * constructor only when the walk reaches its end. Callers get either a complete binding or an
   * exception, never a partial one.
   */
  @NonNull
  public static ActivityBookLongReadModuleDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block and skips the return at its end, so control falls to the
    // exception code below. Later lookups never run, so only the first absent id is reported. For
    // example, if both the bear and score views are missing, the message names bear.
    missingId: {
      id = R.id.bear;
      // The result type is inferred from the local's declared type. If the id exists but belongs
      // to a view of another class, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      ImageView bear = rootView.findViewById(id);
      if (bear == null) {
        break missingId;
      }

      id = R.id.book_long_read_blackboard_close_to_success;
      YcCardView bookLongReadBlackboardCloseToSuccess = rootView.findViewById(id);
      if (bookLongReadBlackboardCloseToSuccess == null) {
        break missingId;
      }

      id = R.id.book_long_read_blackboard_fight_next_time;
      YcCardView bookLongReadBlackboardFightNextTime = rootView.findViewById(id);
      if (bookLongReadBlackboardFightNextTime == null) {
        break missingId;
      }

      id = R.id.book_long_read_blackboard_good_job;
      YcCardView bookLongReadBlackboardGoodJob = rootView.findViewById(id);
      if (bookLongReadBlackboardGoodJob == null) {
        break missingId;
      }

      id = R.id.book_long_read_blackboard_view;
      NestedScrollView bookLongReadBlackboardView = rootView.findViewById(id);
      if (bookLongReadBlackboardView == null) {
        break missingId;
      }

      id = R.id.book_long_read_block_recycler_view;
      RecyclerView bookLongReadBlockRecyclerView = rootView.findViewById(id);
      if (bookLongReadBlockRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_bottom_button_container;
      RelativeLayout bookLongReadBottomButtonContainer = rootView.findViewById(id);
      if (bookLongReadBottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.book_long_read_cancel_button;
      Button bookLongReadCancelButton = rootView.findViewById(id);
      if (bookLongReadCancelButton == null) {
        break missingId;
      }

      id = R.id.book_long_read_dot_recycler_view;
      RecyclerView bookLongReadDotRecyclerView = rootView.findViewById(id);
      if (bookLongReadDotRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_dot_recycler_view_layout;
      RelativeLayout bookLongReadDotRecyclerViewLayout = rootView.findViewById(id);
      if (bookLongReadDotRecyclerViewLayout == null) {
        break missingId;
      }

      // No id is set before this step, so id keeps the previous lookup's value. If the root is not
      // a DrawerLayout, this cast throws ClassCastException before the remaining lookups run.
      DrawerLayout bookLongReadDrawerLayout = (DrawerLayout) rootView;

      id = R.id.book_long_read_fight_next_time_voice_recycler_view;
      RecyclerView bookLongReadFightNextTimeVoiceRecyclerView = rootView.findViewById(id);
      if (bookLongReadFightNextTimeVoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_hint_part_one;
      TextView bookLongReadHintPartOne = rootView.findViewById(id);
      if (bookLongReadHintPartOne == null) {
        break missingId;
      }

      id = R.id.book_long_read_hint_part_three;
      TextView bookLongReadHintPartThree = rootView.findViewById(id);
      if (bookLongReadHintPartThree == null) {
        break missingId;
      }

      id = R.id.book_long_read_hint_text_view;
      LinearLayout bookLongReadHintTextView = rootView.findViewById(id);
      if (bookLongReadHintTextView == null) {
        break missingId;
      }

      id = R.id.book_long_read_learning_end;
      TextView bookLongReadLearningEnd = rootView.findViewById(id);
      if (bookLongReadLearningEnd == null) {
        break missingId;
      }

      id = R.id.book_long_read_learning_start;
      TextView bookLongReadLearningStart = rootView.findViewById(id);
      if (bookLongReadLearningStart == null) {
        break missingId;
      }

      id = R.id.book_long_read_ll;
      RelativeLayout bookLongReadLl = rootView.findViewById(id);
      if (bookLongReadLl == null) {
        break missingId;
      }

      id = R.id.book_long_read_next_audio;
      ImageButton bookLongReadNextAudio = rootView.findViewById(id);
      if (bookLongReadNextAudio == null) {
        break missingId;
      }

      id = R.id.book_long_read_num;
      LinearLayout bookLongReadNum = rootView.findViewById(id);
      if (bookLongReadNum == null) {
        break missingId;
      }

      id = R.id.book_long_read_ok_button;
      Button bookLongReadOkButton = rootView.findViewById(id);
      if (bookLongReadOkButton == null) {
        break missingId;
      }

      id = R.id.book_long_read_progress;
      RelativeLayout bookLongReadProgress = rootView.findViewById(id);
      if (bookLongReadProgress == null) {
        break missingId;
      }

      id = R.id.book_long_read_progress_bar;
      ProgressBar bookLongReadProgressBar = rootView.findViewById(id);
      if (bookLongReadProgressBar == null) {
        break missingId;
      }

      // A third-party view type is found the same way as the platform widgets. The cast on
      // assignment only needs the view in the layout to be a QMUIFloatLayout or a subclass of it.
      id = R.id.book_long_read_qmuidemo_floatlayout;
      QMUIFloatLayout bookLongReadQmuidemoFloatlayout = rootView.findViewById(id);
      if (bookLongReadQmuidemoFloatlayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_recording_btn;
      ImageButton bookLongReadRecordingBtn = rootView.findViewById(id);
      if (bookLongReadRecordingBtn == null) {
        break missingId;
      }

      id = R.id.book_long_read_recording_btn_layout;
      RelativeLayout bookLongReadRecordingBtnLayout = rootView.findViewById(id);
      if (bookLongReadRecordingBtnLayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_recording_index;
      TextView bookLongReadRecordingIndex = rootView.findViewById(id);
      if (bookLongReadRecordingIndex == null) {
        break missingId;
      }

      id = R.id.book_long_read_recording_layout;
      RelativeLayout bookLongReadRecordingLayout = rootView.findViewById(id);
      if (bookLongReadRecordingLayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_ripple;
      // RippleView comes from the app's base components package. A missing or mistyped entry fails
      // here like any other required view.
      RippleView bookLongReadRipple = rootView.findViewById(id);
      if (bookLongReadRipple == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_cry_num;
      TextView bookLongReadScoreCryNum = rootView.findViewById(id);
      if (bookLongReadScoreCryNum == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_normal_num;
      TextView bookLongReadScoreNormalNum = rootView.findViewById(id);
      if (bookLongReadScoreNormalNum == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_smile_num;
      TextView bookLongReadScoreSmileNum = rootView.findViewById(id);
      if (bookLongReadScoreSmileNum == null) {
        break missingId;
      }

      id = R.id.book_long_read_scroll_view;
      NestedScrollView bookLongReadScrollView = rootView.findViewById(id);
      if (bookLongReadScrollView == null) {
        break missingId;
      }

      id = R.id.book_long_read_slide_recycler_view;
      RecyclerView bookLongReadSlideRecyclerView = rootView.findViewById(id);
      if (bookLongReadSlideRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_timer_text_view;
      TextView bookLongReadTimerTextView = rootView.findViewById(id);
      if (bookLongReadTimerTextView == null) {
        break missingId;
      }

      // The resource id ends in an underscore that the field name drops, so searches by one name
      // will not find the other.
      id = R.id.book_long_read_title_text_view_;
      TextView bookLongReadTitleTextView = rootView.findViewById(id);
      if (bookLongReadTitleTextView == null) {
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

      id = R.id.left_arrow;
      TextView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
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

      id = R.id.text_score_layout;
      RelativeLayout textScoreLayout = rootView.findViewById(id);
      if (textScoreLayout == null) {
        break missingId;
      }

      // This is the last lookup. Every local is declared inside the block, so the views exist only
      // on the path that reaches the return. The code after the block sees only id.
      id = R.id.voice_recycler_view;
      RecyclerView voiceRecyclerView = rootView.findViewById(id);
      if (voiceRecyclerView == null) {
        break missingId;
      }

      // The root cast cannot fail here, because the same cast already succeeded for the drawer
      // local above. The arguments must keep the constructor's parameter order exactly.
      return new ActivityBookLongReadModuleDetailActivityBinding((DrawerLayout) rootView, bear,
          bookLongReadBlackboardCloseToSuccess, bookLongReadBlackboardFightNextTime,
          bookLongReadBlackboardGoodJob, bookLongReadBlackboardView, bookLongReadBlockRecyclerView,
          bookLongReadBottomButtonContainer, bookLongReadCancelButton, bookLongReadDotRecyclerView,
          bookLongReadDotRecyclerViewLayout, bookLongReadDrawerLayout,
          bookLongReadFightNextTimeVoiceRecyclerView, bookLongReadHintPartOne,
          bookLongReadHintPartThree, bookLongReadHintTextView, bookLongReadLearningEnd,
          bookLongReadLearningStart, bookLongReadLl, bookLongReadNextAudio, bookLongReadNum,
          bookLongReadOkButton, bookLongReadProgress, bookLongReadProgressBar,
          bookLongReadQmuidemoFloatlayout, bookLongReadRecordingBtn, bookLongReadRecordingBtnLayout,
          bookLongReadRecordingIndex, bookLongReadRecordingLayout, bookLongReadRipple,
          bookLongReadScoreCryNum, bookLongReadScoreNormalNum, bookLongReadScoreSmileNum,
          bookLongReadScrollView, bookLongReadSlideRecyclerView, bookLongReadTimerTextView,
          bookLongReadTitleTextView, fightAndCloseToSuccess, fightAndNextTime,
          fightNextTimeTextScoreLayout, leftArrow, score, scoreLinear, scoreLinear2,
          textScoreLayout, voiceRecyclerView);
    }
    // getResourceName gives the full name as package, type and entry. A missing score view, for
    // instance, yields a message ending in ":id/score" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field, so they need no null checks on its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
