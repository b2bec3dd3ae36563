/*
 * Holds typed references to the views of teacher_fragment_all_books_new. That layout has a
 * RelativeLayout root with a RecyclerView and a title TextView. inflate loads the layout and
 * passes it to bind, which finds both children by id and returns a holder with final fields, or
 * throws naming the first absent id. The fragment in this document inflates the same layout itself
 * and finds the RecyclerView with findViewById, so it does not use this holder.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherFragmentAllBooksNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView parentParentRecyclerListView;

  @NonNull
  public final TextView textBookTitleChoose;

  private TeacherFragmentAllBooksNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView parentParentRecyclerListView,
      @NonNull TextView textBookTitleChoose) {
    this.rootView = rootView;
    this.parentParentRecyclerListView = parentParentRecyclerListView;
    this.textBookTitleChoose = textBookTitleChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentAllBooksNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentAllBooksNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that root is the inflated view. LayoutInflater
    // would return the parent instead if asked to attach.
    View root = inflater.inflate(R.layout.teacher_fragment_all_books_new, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentAllBooksNewBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first and the title second. id is always set before each
    // lookup, so a break reports the exact view that was missing.
    missingId: {
      id = R.id.parent_parent_recycler_list_view;
      RecyclerView parentParentRecyclerListView = rootView.findViewById(id);
      if (parentParentRecyclerListView == null) {
        break missingId;
      }

      id = R.id.text_book_title_choose;
      TextView textBookTitleChoose = rootView.findViewById(id);
      if (textBookTitleChoose == null) {
        break missingId;
      }

      // Both views were found. The cast requires the root to be a RelativeLayout.
      return new TeacherFragmentAllBooksNewBinding((RelativeLayout) rootView,
          parentParentRecyclerListView, textBookTitleChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
