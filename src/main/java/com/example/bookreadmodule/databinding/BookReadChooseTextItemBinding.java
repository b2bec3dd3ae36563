/*
 * Holds the four child views of the book_read_choose_text_item layout under its RelativeLayout
 * root: one ImageView, one LinearLayout and two TextViews. inflate builds the tree from that
 * layout and passes it to bind. bind looks each id up in turn and constructs the holder only when
 * all four exist; otherwise it throws, naming the first absent id.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class BookReadChooseTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final LinearLayout textLinearContainer;

  @NonNull
  public final TextView wordDetail;

  @NonNull
  public final TextView wordIndex;

  /**
   * Private, so every instance comes from bind with four verified references.
   */
  private BookReadChooseTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewSelected, @NonNull LinearLayout textLinearContainer,
      @NonNull TextView wordDetail, @NonNull TextView wordIndex) {
    this.rootView = rootView;
    this.imageViewSelected = imageViewSelected;
    this.textLinearContainer = textLinearContainer;
    this.wordDetail = wordDetail;
    this.wordIndex = wordIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReadChooseTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadChooseTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added afterwards, so the binding's root is the
    // layout's root view in both cases. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.book_read_choose_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadChooseTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If image_view_selected is present but text_linear_container is not, the break leaves id at
    // R.id.text_linear_container, and the lookups for word_detail and word_index never run.
    missingId: {
      id = R.id.image_view_selected;
      ImageView imageViewSelected = rootView.findViewById(id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.text_linear_container;
      LinearLayout textLinearContainer = rootView.findViewById(id);
      if (textLinearContainer == null) {
        break missingId;
      }

      id = R.id.word_detail;
      TextView wordDetail = rootView.findViewById(id);
      if (wordDetail == null) {
        break missingId;
      }

      id = R.id.word_index;
      TextView wordIndex = rootView.findViewById(id);
      if (wordIndex == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new BookReadChooseTextItemBinding((RelativeLayout) rootView, imageViewSelected,
          textLinearContainer, wordDetail, wordIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
