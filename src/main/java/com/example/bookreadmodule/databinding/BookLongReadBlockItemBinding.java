/*
 * Collects the child views of the book_long_read_block_item layout into one holder with final
 * fields. Either inflate overload builds the tree from that layout and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up three TextViews under a
 * RelativeLayout root and constructs the holder only once all three are found. Its public fields
 * are therefore never null, and callers read them directly instead of searching the tree again.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class BookLongReadBlockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookLongReadBlockTextview;

  @NonNull
  public final TextView bookLongReadPlayingRectangle;

  @NonNull
  public final TextView bookLongReadSpeakerName;

  /**
   * Private, so bind is the only way to build one, and bind passes in only lookups that succeeded.
   */
  private BookLongReadBlockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookLongReadBlockTextview,
      @NonNull TextView bookLongReadPlayingRectangle, @NonNull TextView bookLongReadSpeakerName) {
    this.rootView = rootView;
    this.bookLongReadBlockTextview = bookLongReadBlockTextview;
    this.bookLongReadPlayingRectangle = bookLongReadPlayingRectangle;
    this.bookLongReadSpeakerName = bookLongReadSpeakerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLongReadBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLongReadBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root while parent still supplies layout
    // params, and attaching then happens by hand. Passing attachToParent true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.book_long_read_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLongReadBlockItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_long_read_block_textview;
      TextView bookLongReadBlockTextview = rootView.findViewById(id);
      if (bookLongReadBlockTextview == null) {
        break missingId;
      }

      id = R.id.book_long_read_playing_rectangle;
      TextView bookLongReadPlayingRectangle = rootView.findViewById(id);
      if (bookLongReadPlayingRectangle == null) {
        break missingId;
      }

      id = R.id.book_long_read_speaker_name;
      TextView bookLongReadSpeakerName = rootView.findViewById(id);
      if (bookLongReadSpeakerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new BookLongReadBlockItemBinding((RelativeLayout) rootView, bookLongReadBlockTextview,
          bookLongReadPlayingRectangle, bookLongReadSpeakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
