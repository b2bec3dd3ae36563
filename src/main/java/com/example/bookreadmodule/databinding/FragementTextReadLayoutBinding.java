/*
 * Holds typed references to the views of the fragement_text_read_layout layout, so callers reach
 * each view through a final field and need no repeated lookups. An instance comes either from
 * inflate, which inflates the layout and hands the result to bind, or from bind on a view tree
 * that is already inflated. bind looks up each of the 27 child views by ID. It throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding never holds a
 * null view. The layout's root must be a RelativeLayout, and getRoot returns it.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.base.components.RippleView.RippleView;
import com.example.bookreadmodule.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

/**
 * Fulfils the ViewBinding contract by exposing the layout root through getRoot, while the child
 * views are public final fields that are set once and never reassigned.
 */
public final class FragementTextReadLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type, so getRoot
   * can return it without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is filled by bind from a findViewById lookup under the root,
   * and the lookup is checked for null before the constructor runs. A field's declared type must
   * match the view tag in the layout.
   */
  @NonNull
  public final LottieAnimationView audioTitleLottieView;

  /**
   * Declared as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View blackboardSeparatorLine;

  /**
   * A NestedScrollView from androidx, unlike bookLongReadScrollView further down, which is a
   * platform ScrollView. Changing either tag in the layout means changing the field type here and
   * in bind.
   */
  @NonNull
  public final NestedScrollView bookLongReadBlackboardView;

  @NonNull
  public final RecyclerView bookLongReadBlockRecyclerView;

  @NonNull
  public final RelativeLayout bookLongReadBottomContainer;

  @NonNull
  public final RecyclerView bookLongReadDotRecyclerView;

  @NonNull
  public final RelativeLayout bookLongReadDotRecyclerViewLayout;

  @NonNull
  public final TextView bookLongReadEncouragement;

  @NonNull
  public final TextView bookLongReadHintPartOne;

  @NonNull
  public final TextView bookLongReadHintPartThree;

  @NonNull
  public final LinearLayout bookLongReadHintTextView;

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
  public final TextView bookLongReadScoreNum;

  @NonNull
  public final ScrollView bookLongReadScrollView;

  @NonNull
  public final TextView bookLongReadTimerTextView;

  @NonNull
  public final RecyclerView bookLongReadVoiceRecyclerView;

  @NonNull
  public final YcCardView bookLongReadWordBlackboard;

  @NonNull
  public final LinearLayout scoreLinear2;

  @NonNull
  public final LottieAnimationView textReadLottieView;

  @NonNull
  public final TextView textReadQuestionTitle;

  @NonNull
  public final LottieAnimationView textReadRotateLottieView;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Private, so bind is the only caller and every instance passes through its null checks. The
   * parameters follow the same order as the fields, and bind passes its arguments in that order.
   */
  private FragementTextReadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView audioTitleLottieView, @NonNull View blackboardSeparatorLine,
      @NonNull NestedScrollView bookLongReadBlackboardView,
      @NonNull RecyclerView bookLongReadBlockRecyclerView,
      @NonNull RelativeLayout bookLongReadBottomContainer,
      @NonNull RecyclerView bookLongReadDotRecyclerView,
      @NonNull RelativeLayout bookLongReadDotRecyclerViewLayout,
      @NonNull TextView bookLongReadEncouragement, @NonNull TextView bookLongReadHintPartOne,
      @NonNull TextView bookLongReadHintPartThree, @NonNull LinearLayout bookLongReadHintTextView,
      @NonNull QMUIFloatLayout bookLongReadQmuidemoFloatlayout,
      @NonNull ImageButton bookLongReadRecordingBtn,
      @NonNull RelativeLayout bookLongReadRecordingBtnLayout,
      @NonNull TextView bookLongReadRecordingIndex,
      @NonNull RelativeLayout bookLongReadRecordingLayout, @NonNull RippleView bookLongReadRipple,
      @NonNull TextView bookLongReadScoreNum, @NonNull ScrollView bookLongReadScrollView,
      @NonNull TextView bookLongReadTimerTextView,
      @NonNull RecyclerView bookLongReadVoiceRecyclerView,
      @NonNull YcCardView bookLongReadWordBlackboard, @NonNull LinearLayout scoreLinear2,
      @NonNull LottieAnimationView textReadLottieView, @NonNull TextView textReadQuestionTitle,
      @NonNull LottieAnimationView textReadRotateLottieView, @NonNull LinearLayout tipLayout) {
    // Plain assignments with no checks of their own; non-null values rely entirely on bind having
    // found every view first.
    this.rootView = rootView;
    this.audioTitleLottieView = audioTitleLottieView;
    this.blackboardSeparatorLine = blackboardSeparatorLine;
    this.bookLongReadBlackboardView = bookLongReadBlackboardView;
    this.bookLongReadBlockRecyclerView = bookLongReadBlockRecyclerView;
    this.bookLongReadBottomContainer = bookLongReadBottomContainer;
    this.bookLongReadDotRecyclerView = bookLongReadDotRecyclerView;
    this.bookLongReadDotRecyclerViewLayout = bookLongReadDotRecyclerViewLayout;
    this.bookLongReadEncouragement = bookLongReadEncouragement;
    this.bookLongReadHintPartOne = bookLongReadHintPartOne;
    this.bookLongReadHintPartThree = bookLongReadHintPartThree;
    this.bookLongReadHintTextView = bookLongReadHintTextView;
    this.bookLongReadQmuidemoFloatlayout = bookLongReadQmuidemoFloatlayout;
    this.bookLongReadRecordingBtn = bookLongReadRecordingBtn;
    this.bookLongReadRecordingBtnLayout = bookLongReadRecordingBtnLayout;
    this.bookLongReadRecordingIndex = bookLongReadRecordingIndex;
    this.bookLongReadRecordingLayout = bookLongReadRecordingLayout;
    this.bookLongReadRipple = bookLongReadRipple;
    this.bookLongReadScoreNum = bookLongReadScoreNum;
    this.bookLongReadScrollView = bookLongReadScrollView;
    this.bookLongReadTimerTextView = bookLongReadTimerTextView;
    this.bookLongReadVoiceRecyclerView = bookLongReadVoiceRecyclerView;
    this.bookLongReadWordBlackboard = bookLongReadWordBlackboard;
    this.scoreLinear2 = scoreLinear2;
    this.textReadLottieView = textReadLottieView;
    this.textReadQuestionTitle = textReadQuestionTitle;
    this.textReadRotateLottieView = textReadRotateLottieView;
    this.tipLayout = tipLayout;
  }

  /**
   * Returns the same object bind received, so calling getRoot repeatedly never inflates anything
   * again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the layout's root gets no LayoutParams generated from a parent.
   * The caller must supply them when it adds getRoot to a container.
   */
  @NonNull
  public static FragementTextReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by LayoutInflater to build LayoutParams for the root from its
   * layout_ attributes. The root is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static FragementTextReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent rather than
    // the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragement_text_read_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    // Inflation and binding are split so that callers holding an already inflated view can go
    // straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragementTextReadLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any break out of this block skips the constructor call and lands on the throw below. The
    // block's end is reached only by a break, because its last statement returns.
    missingId: {
      // The ID is stored before each lookup, so a failed check leaves id pointing at exactly the
      // view that was not found.
      id = R.id.audio_title_lottie_view;
      LottieAnimationView audioTitleLottieView = rootView.findViewById(id);
      if (audioTitleLottieView == null) {
        break missingId;
      }

      id = R.id.blackboard_separator_line;
      View blackboardSeparatorLine = rootView.findViewById(id);
      if (blackboardSeparatorLine == null) {
        break missingId;
      }

      id = R.id.book_long_read_blackboard_view;
      // findViewById is generic, so assigning its result to a typed local inserts a cast. A view
      // of another class under this ID throws ClassCastException here rather than reaching the
      // null check.
      NestedScrollView bookLongReadBlackboardView = rootView.findViewById(id);
      if (bookLongReadBlackboardView == null) {
        break missingId;
      }

      id = R.id.book_long_read_block_recycler_view;
      RecyclerView bookLongReadBlockRecyclerView = rootView.findViewById(id);
      if (bookLongReadBlockRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_bottom_container;
      RelativeLayout bookLongReadBottomContainer = rootView.findViewById(id);
      if (bookLongReadBottomContainer == null) {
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

      id = R.id.book_long_read_encouragement;
      TextView bookLongReadEncouragement = rootView.findViewById(id);
      if (bookLongReadEncouragement == null) {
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

      id = R.id.book_long_read_qmuidemo_floatlayout;
      // QMUIFloatLayout comes from the QMUI library, so the layout must use that class under this
      // ID.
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
      // RippleView lives in the base components module; its class in the layout must match this
      // type.
      RippleView bookLongReadRipple = rootView.findViewById(id);
      if (bookLongReadRipple == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_num;
      TextView bookLongReadScoreNum = rootView.findViewById(id);
      if (bookLongReadScoreNum == null) {
        break missingId;
      }

      id = R.id.book_long_read_scroll_view;
      ScrollView bookLongReadScrollView = rootView.findViewById(id);
      if (bookLongReadScrollView == null) {
        break missingId;
      }

      id = R.id.book_long_read_timer_text_view;
      TextView bookLongReadTimerTextView = rootView.findViewById(id);
      if (bookLongReadTimerTextView == null) {
        break missingId;
      }

      id = R.id.book_long_read_voice_recycler_view;
      RecyclerView bookLongReadVoiceRecyclerView = rootView.findViewById(id);
      if (bookLongReadVoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_word_blackboard;
      // YcCardView comes from a third-party card view library, and the same type-matching rule as
      // for the other lookups applies.
      YcCardView bookLongReadWordBlackboard = rootView.findViewById(id);
      if (bookLongReadWordBlackboard == null) {
        break missingId;
      }

      id = R.id.score_linear2;
      LinearLayout scoreLinear2 = rootView.findViewById(id);
      if (scoreLinear2 == null) {
        break missingId;
      }

      id = R.id.text_read_lottie_view;
      LottieAnimationView textReadLottieView = rootView.findViewById(id);
      if (textReadLottieView == null) {
        break missingId;
      }

      id = R.id.text_read_question_title;
      TextView textReadQuestionTitle = rootView.findViewById(id);
      if (textReadQuestionTitle == null) {
        break missingId;
      }

      id = R.id.text_read_rotate_lottie_view;
      LottieAnimationView textReadRotateLottieView = rootView.findViewById(id);
      if (textReadRotateLottieView == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout. Passing a root of another type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new FragementTextReadLayoutBinding((RelativeLayout) rootView, audioTitleLottieView,
          blackboardSeparatorLine, bookLongReadBlackboardView, bookLongReadBlockRecyclerView,
          bookLongReadBottomContainer, bookLongReadDotRecyclerView, bookLongReadDotRecyclerViewLayout,
          bookLongReadEncouragement, bookLongReadHintPartOne, bookLongReadHintPartThree,
          bookLongReadHintTextView, bookLongReadQmuidemoFloatlayout, bookLongReadRecordingBtn,
          bookLongReadRecordingBtnLayout, bookLongReadRecordingIndex, bookLongReadRecordingLayout,
          bookLongReadRipple, bookLongReadScoreNum, bookLongReadScrollView,
          bookLongReadTimerTextView, bookLongReadVoiceRecyclerView, bookLongReadWordBlackboard,
          scoreLinear2, textReadLottieView, textReadQuestionTitle, textReadRotateLottieView,
          tipLayout);
    }
    // The local variable and the block label share the name missingId without conflict, because
    // Java keeps labels and variables in separate namespaces. getResourceName turns the numeric ID
    // into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. For example, if the timer text view
    // and tip_layout were both absent, the message would name only the timer view, because the
    // checks after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
