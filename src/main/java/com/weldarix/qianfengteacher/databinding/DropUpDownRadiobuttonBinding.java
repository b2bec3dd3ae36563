/*
 * Connects the drop up/down radio button layout, a ConstraintLayout root with a text view and two
 * images, to typed fields. Either inflate method leads into bind. bind looks up iv_drop_down,
 * iv_drop_up and tv_checkable_text in that order. It stops at the first one that is absent and
 * throws a NullPointerException with that id's resource name. The class only holds the views; it
 * sets no visibility, image or text on them.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class DropUpDownRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivDropUp;

  @NonNull
  public final TextView tvCheckableText;

  private DropUpDownRadiobuttonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivDropUp,
      @NonNull TextView tvCheckableText) {
    this.rootView = rootView;
    this.ivDropDown = ivDropDown;
    this.ivDropUp = ivDropUp;
    this.tvCheckableText = tvCheckableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropUpDownRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropUpDownRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. The
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.drop_up_down_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropUpDownRadiobuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, so these views may sit at any depth.
      id = R.id.iv_drop_down;
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_drop_up;
      ImageView ivDropUp = rootView.findViewById(id);
      if (ivDropUp == null) {
        break missingId;
      }

      id = R.id.tv_checkable_text;
      TextView tvCheckableText = rootView.findViewById(id);
      if (tvCheckableText == null) {
        break missingId;
      }

      return new DropUpDownRadiobuttonBinding((ConstraintLayout) rootView, ivDropDown, ivDropUp,
          tvCheckableText);
    }
    // getResourceName turns the numeric id into package:id/name form. For example, a missing
    // iv_drop_up yields a message ending in id/iv_drop_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
