/*
 * Holds typed references to the views of the choose_book_parent_parent layout. That layout has a
 * RelativeLayout root with a chapter-name TextView, a fee ImageView and a right-arrow TextView.
 * The inflate overloads only prepare the root view; bind does the id lookups and builds the
 * holder. A missing child stops the lookups at once and is reported by its resource name, so a
 * partly filled holder is never returned.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ChooseBookParentParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView imageFee;

  @NonNull
  public final TextView textViewRightArrow;

  private ChooseBookParentParentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterName, @NonNull ImageView imageFee,
      @NonNull TextView textViewRightArrow) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.imageFee = imageFee;
    this.textViewRightArrow = textViewRightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBookParentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBookParentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; the view is attached below by addView. This
    // keeps root pointing at the inflated layout instead of at parent.
    View root = inflater.inflate(R.layout.choose_book_parent_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBookParentParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chapterName, image_fee, text_view_right_arrow. Whatever id holds
    // when the block is left by break names the first view found missing.
    missingId: {
      id = R.id.chapterName;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.image_fee;
      ImageView imageFee = rootView.findViewById(id);
      if (imageFee == null) {
        break missingId;
      }

      id = R.id.text_view_right_arrow;
      TextView textViewRightArrow = rootView.findViewById(id);
      if (textViewRightArrow == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ChooseBookParentParentBinding((RelativeLayout) rootView, chapterName, imageFee,
          textViewRightArrow);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
