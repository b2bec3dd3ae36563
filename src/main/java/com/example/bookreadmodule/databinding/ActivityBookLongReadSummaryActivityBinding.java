/*
 * Binds the views of the long-read summary layout to typed, final fields so that callers can reach
 * them without looking them up by id. Both inflate overloads end in bind. bind searches the root
 * for each expected id in a fixed order. It then either builds the binding from the views it found
 * or throws with the name of the first id it could not find. The root of the layout is handled as
 * a RelativeLayout. Apart from these final references, no state is kept.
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

/**
 * Holds one reference for each view that bind looks up, plus the root. Instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityBookLongReadSummaryActivityBinding implements ViewBinding {
  /**
   * This is the object handed to bind, cast to RelativeLayout. If the layout's top view has a
   * different type, that cast in bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookLongReadActionBarTitle;

  @NonNull
  public final TextView bookLongReadBackUp;

  @NonNull
  public final LinearLayout bookLongReadBtnLayout;

  @NonNull
  public final TextView bookLongReadEditTv;

  @NonNull
  public final LinearLayout bookLongReadEmptyContainer;

  @NonNull
  public final LinearLayout bookLongReadHeaderTitleContainer;

  @NonNull
  public final ImageView bookLongReadOpenDetailOfAvgScore;

  @NonNull
  public final ImageView bookLongReadOpenDetailOfFinishScore;

  @NonNull
  public final Button bookLongReadOvercomeTheProblemBtn;

  @NonNull
  public final RelativeLayout bookLongReadPronounceContainer;

  @NonNull
  public final TextView bookLongReadReturnUnitList;

  @NonNull
  public final RecyclerView bookLongReadSummaryListRecyclerView;

  /**
   * The type comes from the shared base components package. bind gets it the same way as every
   * other view, with no special handling.
   */
  @NonNull
  public final CompletedView bookLongReadTasksView;

  @NonNull
  public final TextView bookLongReadTextViewAllAvgScore;

  @NonNull
  public final TextView bookLongReadTextViewHasFinishedScore;

  @NonNull
  public final Button shareThisUnitBtn;

  /**
   * Every argument has already been checked for null in bind, so none of these fields can be null
   * once construction finishes.
   */
  private ActivityBookLongReadSummaryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookLongReadActionBarTitle, @NonNull TextView bookLongReadBackUp,
      @NonNull LinearLayout bookLongReadBtnLayout, @NonNull TextView bookLongReadEditTv,
      @NonNull LinearLayout bookLongReadEmptyContainer,
      @NonNull LinearLayout bookLongReadHeaderTitleContainer,
      @NonNull ImageView bookLongReadOpenDetailOfAvgScore,
      @NonNull ImageView bookLongReadOpenDetailOfFinishScore,
      @NonNull Button bookLongReadOvercomeTheProblemBtn,
      @NonNull RelativeLayout bookLongReadPronounceContainer,
      @NonNull TextView bookLongReadReturnUnitList,
      @NonNull RecyclerView bookLongReadSummaryListRecyclerView,
      @NonNull CompletedView bookLongReadTasksView,
      @NonNull TextView bookLongReadTextViewAllAvgScore,
      @NonNull TextView bookLongReadTextViewHasFinishedScore, @NonNull Button shareThisUnitBtn) {
    this.rootView = rootView;
    this.bookLongReadActionBarTitle = bookLongReadActionBarTitle;
    this.bookLongReadBackUp = bookLongReadBackUp;
    this.bookLongReadBtnLayout = bookLongReadBtnLayout;
    this.bookLongReadEditTv = bookLongReadEditTv;
    this.bookLongReadEmptyContainer = bookLongReadEmptyContainer;
    this.bookLongReadHeaderTitleContainer = bookLongReadHeaderTitleContainer;
    this.bookLongReadOpenDetailOfAvgScore = bookLongReadOpenDetailOfAvgScore;
    this.bookLongReadOpenDetailOfFinishScore = bookLongReadOpenDetailOfFinishScore;
    this.bookLongReadOvercomeTheProblemBtn = bookLongReadOvercomeTheProblemBtn;
    this.bookLongReadPronounceContainer = bookLongReadPronounceContainer;
    this.bookLongReadReturnUnitList = bookLongReadReturnUnitList;
    this.bookLongReadSummaryListRecyclerView = bookLongReadSummaryListRecyclerView;
    this.bookLongReadTasksView = bookLongReadTasksView;
    this.bookLongReadTextViewAllAvgScore = bookLongReadTextViewAllAvgScore;
    this.bookLongReadTextViewHasFinishedScore = bookLongReadTextViewHasFinishedScore;
    this.shareThisUnitBtn = shareThisUnitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityBookLongReadSummaryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree stays detached. LayoutInflater also has no parent to build
    // layout params from, so the root's layout attributes from the XML are not applied at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookLongReadSummaryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view itself. Passing the
    // parent still lets the inflater generate layout params from it. If attachToParent is true
    // while parent is null, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_long_read_summary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. So when a view is missing, the root has already been
    // added to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBookLongReadSummaryActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported below.
    int id;
    // The labelled block lets any failed lookup skip straight to the error path, with no flags and
    // no nested ifs. Normal completion leaves the block through the return.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // lookups stop at the first missing view. For example, if book_long_read_back_up is absent,
      // id holds that value and the fourteen later lookups never run.
      id = R.id.book_long_read_action_bar_title;
      // findViewById searches rootView and all of its descendants, including rootView itself. A
      // view is found wherever it sits in the tree, not only among the direct children.
      TextView bookLongReadActionBarTitle = rootView.findViewById(id);
      if (bookLongReadActionBarTitle == null) {
        break missingId;
      }

      id = R.id.book_long_read_back_up;
      TextView bookLongReadBackUp = rootView.findViewById(id);
      if (bookLongReadBackUp == null) {
        break missingId;
      }

      id = R.id.book_long_read_btn_layout;
      LinearLayout bookLongReadBtnLayout = rootView.findViewById(id);
      if (bookLongReadBtnLayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_edit_tv;
      TextView bookLongReadEditTv = rootView.findViewById(id);
      if (bookLongReadEditTv == null) {
        break missingId;
      }

      id = R.id.book_long_read_empty_container;
      LinearLayout bookLongReadEmptyContainer = rootView.findViewById(id);
      if (bookLongReadEmptyContainer == null) {
        break missingId;
      }

      id = R.id.book_long_read_header_title_container;
      LinearLayout bookLongReadHeaderTitleContainer = rootView.findViewById(id);
      if (bookLongReadHeaderTitleContainer == null) {
        break missingId;
      }

      id = R.id.book_long_read_open_detail_of_avgScore;
      ImageView bookLongReadOpenDetailOfAvgScore = rootView.findViewById(id);
      if (bookLongReadOpenDetailOfAvgScore == null) {
        break missingId;
      }

      id = R.id.book_long_read_open_detail_of_finishScore;
      ImageView bookLongReadOpenDetailOfFinishScore = rootView.findViewById(id);
      if (bookLongReadOpenDetailOfFinishScore == null) {
        break missingId;
      }

      id = R.id.book_long_read_overcome_the_problem_btn;
      Button bookLongReadOvercomeTheProblemBtn = rootView.findViewById(id);
      if (bookLongReadOvercomeTheProblemBtn == null) {
        break missingId;
      }

      id = R.id.book_long_read_pronounce_container;
      RelativeLayout bookLongReadPronounceContainer = rootView.findViewById(id);
      if (bookLongReadPronounceContainer == null) {
        break missingId;
      }

      id = R.id.book_long_read_return_unit_list;
      TextView bookLongReadReturnUnitList = rootView.findViewById(id);
      if (bookLongReadReturnUnitList == null) {
        break missingId;
      }

      id = R.id.book_long_read_summary_list_recycler_view;
      RecyclerView bookLongReadSummaryListRecyclerView = rootView.findViewById(id);
      if (bookLongReadSummaryListRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_tasks_view;
      // The generic findViewById casts to the declared type when the result is assigned. A view
      // that has this id but is not a CompletedView therefore throws a ClassCastException here
      // instead of taking the missing-id path.
      CompletedView bookLongReadTasksView = rootView.findViewById(id);
      if (bookLongReadTasksView == null) {
        break missingId;
      }

      id = R.id.book_long_read_text_view_allAvgScore;
      TextView bookLongReadTextViewAllAvgScore = rootView.findViewById(id);
      if (bookLongReadTextViewAllAvgScore == null) {
        break missingId;
      }

      id = R.id.book_long_read_text_view_hasFinishedScore;
      TextView bookLongReadTextViewHasFinishedScore = rootView.findViewById(id);
      if (bookLongReadTextViewHasFinishedScore == null) {
        break missingId;
      }

      id = R.id.share_this_unit_btn;
      Button shareThisUnitBtn = rootView.findViewById(id);
      if (shareThisUnitBtn == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups return non-null views. This is the one
      // place a binding is created.
      return new ActivityBookLongReadSummaryActivityBinding((RelativeLayout) rootView,
          bookLongReadActionBarTitle, bookLongReadBackUp, bookLongReadBtnLayout,
          bookLongReadEditTv, bookLongReadEmptyContainer, bookLongReadHeaderTitleContainer,
          bookLongReadOpenDetailOfAvgScore, bookLongReadOpenDetailOfFinishScore,
          bookLongReadOvercomeTheProblemBtn, bookLongReadPronounceContainer,
          bookLongReadReturnUnitList, bookLongReadSummaryListRecyclerView, bookLongReadTasksView,
          bookLongReadTextViewAllAvgScore, bookLongReadTextViewHasFinishedScore, shareThisUnitBtn);
    }
    // getResourceName turns the numeric id into its readable resource name, which makes the
    // message point to the entry in the layout. If the id itself is unknown to these resources,
    // the call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a null binding or a partly filled one. A layout that does not match
    // the expected ids always fails here, naming the first id that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
