/*
 * Binds the course chapter layout's three child views, a RecyclerView, a RelativeLayout and a
 * SmartRefreshLayout, to final fields under a ConstraintLayout root. inflate builds the layout and
 * hands its root to bind. bind checks each id in turn and either returns a fully populated
 * instance or throws, naming the first id it could not find.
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

public final class ActivityBookReadModuleCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseListRecyclerView;

  @NonNull
  public final RelativeLayout fragmentMyOrderLayout;

  /**
   * The layout element with id swipe_refresh must be a SmartRefreshLayout or a subclass, since
   * findViewById's result is assigned to this type.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private ActivityBookReadModuleCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseListRecyclerView,
      @NonNull RelativeLayout fragmentMyOrderLayout, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.courseListRecyclerView = courseListRecyclerView;
    this.fragmentMyOrderLayout = fragmentMyOrderLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadModuleCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadModuleCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root LayoutParams; attaching separately keeps the
    // inflater's return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_book_read_module_course_chapter, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadModuleCourseChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three ids are checked in declaration order, and the first null breaks out with id still
    // set, so only that one is named in the exception.
    missingId: {
      id = R.id.course_list_recycler_view;
      RecyclerView courseListRecyclerView = rootView.findViewById(id);
      if (courseListRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_my_order_layout;
      RelativeLayout fragmentMyOrderLayout = rootView.findViewById(id);
      if (fragmentMyOrderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even though all children
      // were found.
      return new ActivityBookReadModuleCourseChapterBinding((ConstraintLayout) rootView,
          courseListRecyclerView, fragmentMyOrderLayout, swipeRefresh);
    }
    // The full resource name, such as "<package>:id/swipe_refresh", makes the message identify the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
