/*
 * Gives typed access to the views of the course-chapter layout, so callers skip their own id
 * lookups. Both inflate overloads end in bind. Bind looks up the recycler view, the refresh layout
 * and the relative layout under the root, in that order. It builds an instance only when all three
 * exist, and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookLongReadModuleCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookLongReadCourseListRecyclerView;

  @NonNull
  public final SmartRefreshLayout bookLongReadSwipeRefresh;

  @NonNull
  public final RelativeLayout fragmentBookLongReadMyOrderLayout;

  private ActivityBookLongReadModuleCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookLongReadCourseListRecyclerView,
      @NonNull SmartRefreshLayout bookLongReadSwipeRefresh,
      @NonNull RelativeLayout fragmentBookLongReadMyOrderLayout) {
    this.rootView = rootView;
    this.bookLongReadCourseListRecyclerView = bookLongReadCourseListRecyclerView;
    this.bookLongReadSwipeRefresh = bookLongReadSwipeRefresh;
    this.fragmentBookLongReadMyOrderLayout = fragmentBookLongReadMyOrderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookLongReadModuleCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookLongReadModuleCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root. The parent is still passed so the root gets layout params suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_long_read_module_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookLongReadModuleCourseChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_long_read_course_list_recycler_view;
      RecyclerView bookLongReadCourseListRecyclerView = rootView.findViewById(id);
      if (bookLongReadCourseListRecyclerView == null) {
        break missingId;
      }

      id = R.id.book_long_read_swipe_refresh;
      SmartRefreshLayout bookLongReadSwipeRefresh = rootView.findViewById(id);
      if (bookLongReadSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_book_long_read_my_order_layout;
      RelativeLayout fragmentBookLongReadMyOrderLayout = rootView.findViewById(id);
      if (fragmentBookLongReadMyOrderLayout == null) {
        break missingId;
      }

      // The root is not looked up by id. It must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityBookLongReadModuleCourseChapterBinding((ConstraintLayout) rootView,
          bookLongReadCourseListRecyclerView, bookLongReadSwipeRefresh,
          fragmentBookLongReadMyOrderLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
