/*
 * Holds typed references to the views of the choose_book_parent layout. That layout has a
 * LinearLayout root with a book image, a YcCardView, a chapter-name TextView and a second
 * ImageView. inflate loads the layout and passes its root to bind. bind checks the four children
 * in a fixed order and either returns a filled holder or throws for the first one it does not
 * find. The fields are final, so a holder always refers to the views of the single layout it was
 * built from.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class ChooseBookParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final YcCardView cardA;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView rigntImageA;

  private ChooseBookParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull YcCardView cardA, @NonNull TextView chapterName, @NonNull ImageView rigntImageA) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.cardA = cardA;
    this.chapterName = chapterName;
    this.rigntImageA = rigntImageA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBookParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBookParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes root the inflated
    // LinearLayout rather than the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.choose_book_parent, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent cannot reach bind, because addView is called
      // on parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBookParentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view. Because id is reassigned
    // before each lookup, a break always reports the view that failed, for example card_a when
    // book_image was found but the card was not.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.card_a;
      YcCardView cardA = rootView.findViewById(id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.chapterName;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.rignt_image_a;
      ImageView rigntImageA = rootView.findViewById(id);
      if (rigntImageA == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so bind only accepts roots of that type.
      return new ChooseBookParentBinding((LinearLayout) rootView, bookImage, cardA, chapterName,
          rigntImageA);
    }
    // The resource name of the missing id becomes the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
