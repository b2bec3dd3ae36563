/*
 * Binds the views of the chapter unit summary layout to typed final fields, so callers can reach
 * them without doing their own lookups. A caller gets an instance through inflate, which builds
 * the layout and hands its root to bind, or by calling bind directly on a view that is already
 * inflated. bind resolves all sixteen child views before it constructs anything, so a returned
 * instance never holds a null field. The only other state is the RelativeLayout root, and getRoot
 * returns it unchanged.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.base.components.circleprogressBar.CompletedView;
import com.example.bookreadmodule.R;

public final class ActivityBookReadModuleChapterUnitSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView backUp;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout headerTitleContainer;

  @NonNull
  public final ImageView openDetailOfAvgScore;

  @NonNull
  public final ImageView openDetailOfFinishScore;

  @NonNull
  public final Button overcomeTheProblemBtn;

  @NonNull
  public final RelativeLayout pronounceContainer;

  @NonNull
  public final TextView returnUnitList;

  @NonNull
  public final Button shareThisUnitBtn;

  @NonNull
  public final RecyclerView speechForListRecyclerView;

  /**
   * findViewById assigns its result to this type, so the element with id tasks_view in the layout
   * must be a CompletedView or a subclass; otherwise bind fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final CompletedView tasksView;

  @NonNull
  public final TextView textViewAllAvgScore;

  @NonNull
  public final TextView textViewHasFinishedScore;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations hold.
   */
  private ActivityBookReadModuleChapterUnitSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull TextView backUp, @NonNull LinearLayout btnLayout,
      @NonNull TextView editTv, @NonNull LinearLayout emptyContainer,
      @NonNull LinearLayout headerTitleContainer, @NonNull ImageView openDetailOfAvgScore,
      @NonNull ImageView openDetailOfFinishScore, @NonNull Button overcomeTheProblemBtn,
      @NonNull RelativeLayout pronounceContainer, @NonNull TextView returnUnitList,
      @NonNull Button shareThisUnitBtn, @NonNull RecyclerView speechForListRecyclerView,
      @NonNull CompletedView tasksView, @NonNull TextView textViewAllAvgScore,
      @NonNull TextView textViewHasFinishedScore) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backUp = backUp;
    this.btnLayout = btnLayout;
    this.editTv = editTv;
    this.emptyContainer = emptyContainer;
    this.headerTitleContainer = headerTitleContainer;
    this.openDetailOfAvgScore = openDetailOfAvgScore;
    this.openDetailOfFinishScore = openDetailOfFinishScore;
    this.overcomeTheProblemBtn = overcomeTheProblemBtn;
    this.pronounceContainer = pronounceContainer;
    this.returnUnitList = returnUnitList;
    this.shareThisUnitBtn = shareThisUnitBtn;
    this.speechForListRecyclerView = speechForListRecyclerView;
    this.tasksView = tasksView;
    this.textViewAllAvgScore = textViewAllAvgScore;
    this.textViewHasFinishedScore = textViewHasFinishedScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root have no parent to build
   * LayoutParams from and are dropped by the inflater.
   */
  @NonNull
  public static ActivityBookReadModuleChapterUnitSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadModuleChapterUnitSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // instead of the layout root, and bind would then search and cast the wrong view; parent is
    // still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_book_read_module_chapter_unit_summary, parent, false);
    // parent must be non-null whenever attachToParent is true; with null it fails here with a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadModuleChapterUnitSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves the block through break with id still holding the failing id; the
    // block only finishes normally by returning, so reaching the code after it always means a view
    // was missing.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // for example, with back_up and edit_tv both absent, the message names back_up.
      id = R.id.action_bar_title;
      TextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.back_up;
      TextView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.header_title_container;
      LinearLayout headerTitleContainer = rootView.findViewById(id);
      if (headerTitleContainer == null) {
        break missingId;
      }

      id = R.id.open_detail_of_avgScore;
      ImageView openDetailOfAvgScore = rootView.findViewById(id);
      if (openDetailOfAvgScore == null) {
        break missingId;
      }

      id = R.id.open_detail_of_finishScore;
      ImageView openDetailOfFinishScore = rootView.findViewById(id);
      if (openDetailOfFinishScore == null) {
        break missingId;
      }

      id = R.id.overcome_the_problem_btn;
      Button overcomeTheProblemBtn = rootView.findViewById(id);
      if (overcomeTheProblemBtn == null) {
        break missingId;
      }

      id = R.id.pronounce_container;
      RelativeLayout pronounceContainer = rootView.findViewById(id);
      if (pronounceContainer == null) {
        break missingId;
      }

      id = R.id.return_unit_list;
      TextView returnUnitList = rootView.findViewById(id);
      if (returnUnitList == null) {
        break missingId;
      }

      id = R.id.share_this_unit_btn;
      Button shareThisUnitBtn = rootView.findViewById(id);
      if (shareThisUnitBtn == null) {
        break missingId;
      }

      id = R.id.speech_for_list_recycler_view;
      RecyclerView speechForListRecyclerView = rootView.findViewById(id);
      if (speechForListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tasks_view;
      CompletedView tasksView = rootView.findViewById(id);
      if (tasksView == null) {
        break missingId;
      }

      id = R.id.text_view_allAvgScore;
      TextView textViewAllAvgScore = rootView.findViewById(id);
      if (textViewAllAvgScore == null) {
        break missingId;
      }

      id = R.id.text_view_hasFinishedScore;
      TextView textViewHasFinishedScore = rootView.findViewById(id);
      if (textViewHasFinishedScore == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; a different root type
      // throws ClassCastException even when all sixteen children were found.
      return new ActivityBookReadModuleChapterUnitSummaryBinding((RelativeLayout) rootView,
          actionBarTitle, backUp, btnLayout, editTv, emptyContainer, headerTitleContainer,
          openDetailOfAvgScore, openDetailOfFinishScore, overcomeTheProblemBtn, pronounceContainer,
          returnUnitList, shareThisUnitBtn, speechForListRecyclerView, tasksView, textViewAllAvgScore,
          textViewHasFinishedScore);
    }
    // getResourceName turns the int id into its full "package:id/entry" name, so a missing back_up
    // is reported as "Missing required view with ID: <package>:id/back_up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
