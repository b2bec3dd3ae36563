/*
 * Holds typed references to the views of the activity_choose_book layout. That layout has a
 * RelativeLayout root with a button, a RecyclerView and a title TextView. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up each child by id and builds the holder,
 * whose fields never change after construction. Callers then read the views through the public
 * fields and getRoot. Nothing is cached between calls, so each inflate or bind produces a new,
 * independent holder.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ActivityChooseBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chooseBookButton;

  @NonNull
  public final RecyclerView parentRecyclerListView;

  @NonNull
  public final TextView textBookTitleChoose;

  private ActivityChooseBookBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chooseBookButton, @NonNull RecyclerView parentRecyclerListView,
      @NonNull TextView textBookTitleChoose) {
    this.rootView = rootView;
    this.chooseBookButton = chooseBookButton;
    this.parentRecyclerListView = parentRecyclerListView;
    this.textBookTitleChoose = textBookTitleChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted.
    // LayoutInflater returns the parent instead of the new view when asked to attach, so adding
    // the view by hand keeps root pointing at the layout itself.
    View root = inflater.inflate(R.layout.activity_choose_book, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so passing true for attachToParent requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before calling findViewById. A break out of this labelled block
    // therefore leaves id naming the first view that could not be found, and the lookups stop
    // there.
    missingId: {
      id = R.id.choose_book_button;
      Button chooseBookButton = rootView.findViewById(id);
      if (chooseBookButton == null) {
        break missingId;
      }

      id = R.id.parent_recycler_list_view;
      RecyclerView parentRecyclerListView = rootView.findViewById(id);
      if (parentRecyclerListView == null) {
        break missingId;
      }

      id = R.id.text_book_title_choose;
      TextView textBookTitleChoose = rootView.findViewById(id);
      if (textBookTitleChoose == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityChooseBookBinding((RelativeLayout) rootView, chooseBookButton,
          parentRecyclerListView, textBookTitleChoose);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
