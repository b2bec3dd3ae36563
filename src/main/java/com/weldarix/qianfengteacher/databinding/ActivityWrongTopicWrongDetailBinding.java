/*
 * Gives typed, non-null references to the twenty child views of the
 * activity_wrong_topic_wrong_detail layout. The inflate overloads create the layout and route its
 * root through bind. bind finds each required child by ID in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first missing ID. The constructor is
 * private, so bind is the sole source of instances.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;

public final class ActivityWrongTopicWrongDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout; bind casts its argument to that
   * type, so a layout whose top element is another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalContainer;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivDividingSymbolOne;

  @NonNull
  public final ImageView ivDividingSymbolTwo;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final TextView nextQuiz;

  @NonNull
  public final RelativeLayout nextQuizContainer;

  @NonNull
  public final TextView prevQuiz;

  @NonNull
  public final RelativeLayout prevQuizContainer;

  @NonNull
  public final FrameLayout quizContainer;

  @NonNull
  public final ScrollView quizContainerScroll;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFilterLevelOne;

  @NonNull
  public final TextView tvFilterLevelThree;

  @NonNull
  public final TextView tvFilterLevelTwo;

  @NonNull
  public final TextView tvQuizPosition;

  @NonNull
  public final TextView tvScoreHint;

  @NonNull
  public final BadViewPager viewPager;

  /**
   * Several parameters share a type (eight TextViews, four ImageViews, and two each of
   * RelativeLayout and LinearLayout), so bind must pass its arguments in exactly this order; a
   * swap would still compile and silently point a field at the wrong view.
   */
  private ActivityWrongTopicWrongDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalContainer, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivDividingSymbolOne,
      @NonNull ImageView ivDividingSymbolTwo, @NonNull LinearLayout navigationContainer,
      @NonNull TextView nextQuiz, @NonNull RelativeLayout nextQuizContainer,
      @NonNull TextView prevQuiz, @NonNull RelativeLayout prevQuizContainer,
      @NonNull FrameLayout quizContainer, @NonNull ScrollView quizContainerScroll,
      @NonNull TextView quizTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFilterLevelOne, @NonNull TextView tvFilterLevelThree,
      @NonNull TextView tvFilterLevelTwo, @NonNull TextView tvQuizPosition,
      @NonNull TextView tvScoreHint, @NonNull BadViewPager viewPager) {
    this.rootView = rootView;
    this.horizontalContainer = horizontalContainer;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivDividingSymbolOne = ivDividingSymbolOne;
    this.ivDividingSymbolTwo = ivDividingSymbolTwo;
    this.navigationContainer = navigationContainer;
    this.nextQuiz = nextQuiz;
    this.nextQuizContainer = nextQuizContainer;
    this.prevQuiz = prevQuiz;
    this.prevQuizContainer = prevQuizContainer;
    this.quizContainer = quizContainer;
    this.quizContainerScroll = quizContainerScroll;
    this.quizTitle = quizTitle;
    this.tabLayout = tabLayout;
    this.tvFilterLevelOne = tvFilterLevelOne;
    this.tvFilterLevelThree = tvFilterLevelThree;
    this.tvFilterLevelTwo = tvFilterLevelTwo;
    this.tvQuizPosition = tvQuizPosition;
    this.tvScoreHint = tvScoreHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's root, not the parent; parent
    // only supplies layout params, and the addView below does the attaching. parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_wrong_topic_wrong_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the failing ID.
    // With the first fourteen views present and tv_filter_level_one missing, the remaining five
    // lookups never run and the exception names tv_filter_level_one.
    missingId: {
      id = R.id.horizontal_container;
      // findViewById returns its result as the variable's declared type, so a view with this ID
      // but of another class throws ClassCastException here rather than breaking out of the block.
      HorizontalScrollView horizontalContainer = rootView.findViewById(id);
      if (horizontalContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_dividing_symbol_one;
      ImageView ivDividingSymbolOne = rootView.findViewById(id);
      if (ivDividingSymbolOne == null) {
        break missingId;
      }

      id = R.id.iv_dividing_symbol_two;
      ImageView ivDividingSymbolTwo = rootView.findViewById(id);
      if (ivDividingSymbolTwo == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = rootView.findViewById(id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.next_quiz;
      TextView nextQuiz = rootView.findViewById(id);
      if (nextQuiz == null) {
        break missingId;
      }

      id = R.id.next_quiz_container;
      RelativeLayout nextQuizContainer = rootView.findViewById(id);
      if (nextQuizContainer == null) {
        break missingId;
      }

      id = R.id.prev_quiz;
      TextView prevQuiz = rootView.findViewById(id);
      if (prevQuiz == null) {
        break missingId;
      }

      id = R.id.prev_quiz_container;
      RelativeLayout prevQuizContainer = rootView.findViewById(id);
      if (prevQuizContainer == null) {
        break missingId;
      }

      id = R.id.quiz_container;
      FrameLayout quizContainer = rootView.findViewById(id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.quiz_container_scroll;
      ScrollView quizContainerScroll = rootView.findViewById(id);
      if (quizContainerScroll == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextView quizTitle = rootView.findViewById(id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_level_one;
      TextView tvFilterLevelOne = rootView.findViewById(id);
      if (tvFilterLevelOne == null) {
        break missingId;
      }

      // tv_filter_level_three is checked before tv_filter_level_two, so if both are absent the
      // message names three rather than two.
      id = R.id.tv_filter_level_three;
      TextView tvFilterLevelThree = rootView.findViewById(id);
      if (tvFilterLevelThree == null) {
        break missingId;
      }

      id = R.id.tv_filter_level_two;
      TextView tvFilterLevelTwo = rootView.findViewById(id);
      if (tvFilterLevelTwo == null) {
        break missingId;
      }

      id = R.id.tv_quiz_position;
      TextView tvQuizPosition = rootView.findViewById(id);
      if (tvQuizPosition == null) {
        break missingId;
      }

      id = R.id.tv_score_hint;
      TextView tvScoreHint = rootView.findViewById(id);
      if (tvScoreHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BadViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null, which is what lets every public
      // field carry @NonNull.
      return new ActivityWrongTopicWrongDetailBinding((LinearLayout) rootView,
          horizontalContainer, ivArrowLeft, ivArrowRight, ivDividingSymbolOne, ivDividingSymbolTwo,
          navigationContainer, nextQuiz, nextQuizContainer, prevQuiz, prevQuizContainer, quizContainer,
          quizContainerScroll, quizTitle, tabLayout, tvFilterLevelOne, tvFilterLevelThree,
          tvFilterLevelTwo, tvQuizPosition, tvScoreHint, viewPager);
    }
    // id still holds the failed ID here; getResourceName maps it to a readable package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
