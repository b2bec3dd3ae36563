/*
 * Gives typed access to a picture option item: a LinearLayout root holding an ImageView and a
 * TextView. inflate creates the view tree from picture_option_gv_item and delegates to bind. bind
 * resolves both children before calling the private constructor, so a binding only exists when
 * both were found.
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

public final class PictureOptionGvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final TextView optionTv;

  private PictureOptionGvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIv,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureOptionGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureOptionGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root itself, which bind then
    // casts. Attachment happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_option_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureOptionGvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // option_iv is checked before option_tv, so when both are absent the thrown message names
    // option_iv.
    missingId: {
      id = R.id.option_iv;
      ImageView optionIv = rootView.findViewById(id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      // Casting to LinearLayout relies on the layout's root element being that type; any other
      // root throws ClassCastException.
      return new PictureOptionGvItemBinding((LinearLayout) rootView, optionIv, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
