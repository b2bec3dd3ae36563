/*
 * Binds the wrong-answer chapter layout: an empty-state RelativeLayout, another RelativeLayout, a
 * SmartRefreshLayout and a RecyclerView, all under a ConstraintLayout root. inflate creates the
 * view tree and passes its root to bind. bind resolves the four ids in a fixed order and
 * constructs the binding only when every one is found, so callers never see a null field.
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

public final class ActivityBookReadWrongModuleChapterActiivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here empty_container is a RelativeLayout, while the chapter unit summary binding types the
   * same id name as a LinearLayout; each binding follows its own layout, so code handling both
   * must not assume one type.
   */
  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout fragmentMyOrderLayout;

  /**
   * The view with id swipe_refresh must be a SmartRefreshLayout or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView wordErrorChapterListView;

  private ActivityBookReadWrongModuleChapterActiivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout fragmentMyOrderLayout,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull RecyclerView wordErrorChapterListView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.fragmentMyOrderLayout = fragmentMyOrderLayout;
    this.swipeRefresh = swipeRefresh;
    this.wordErrorChapterListView = wordErrorChapterListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadWrongModuleChapterActiivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadWrongModuleChapterActiivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent; the
    // parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_book_read_wrong_module_chapter_actiivity, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadWrongModuleChapterActiivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return with id still holding that lookup's id, which the code
    // after the block turns into the error message.
    missingId: {
      // Checked first, so if both empty_container and word_error_chapter_list_view are absent,
      // only empty_container is reported.
      id = R.id.empty_container;
      RelativeLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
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

      id = R.id.word_error_chapter_list_view;
      RecyclerView wordErrorChapterListView = rootView.findViewById(id);
      if (wordErrorChapterListView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; a different root type throws
      // ClassCastException at this cast.
      return new ActivityBookReadWrongModuleChapterActiivityBinding((ConstraintLayout) rootView,
          emptyContainer, fragmentMyOrderLayout, swipeRefresh, wordErrorChapterListView);
    }
    // getResourceName maps the numeric id to its "package:id/entry" form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
