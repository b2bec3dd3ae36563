/*
 * Wraps the book_long_read_num_dot_item layout, whose RelativeLayout root holds a single View
 * found by id. inflate creates the tree detached, adds it to the parent only when asked, and hands
 * it to bind. bind either returns a binding with both references set or throws, naming the absent
 * id.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class BookLongReadNumDotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bookLongReadNumDotLayout;

  private BookLongReadNumDotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookLongReadNumDotLayout) {
    this.rootView = rootView;
    this.bookLongReadNumDotLayout = bookLongReadNumDotLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLongReadNumDotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLongReadNumDotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. The view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_long_read_num_dot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLongReadNumDotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_long_read_num_dot_layout;
      // The result is kept as a plain View, so any view class carrying this id is accepted.
      View bookLongReadNumDotLayout = rootView.findViewById(id);
      if (bookLongReadNumDotLayout == null) {
        break missingId;
      }

      return new BookLongReadNumDotItemBinding((RelativeLayout) rootView,
          bookLongReadNumDotLayout);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
