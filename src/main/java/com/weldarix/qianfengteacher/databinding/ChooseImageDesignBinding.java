/*
 * Gives typed access to the image and label of the choose_image_design resource, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind looks up the
 * ShapeableImageView first and the TextView second, then either builds the binding or throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldarix.qianfengteacher.R;

public final class ChooseImageDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library, so a plain ImageView under
   * choose_imageview fails the implicit cast in bind.
   */
  @NonNull
  public final ShapeableImageView chooseImageview;

  @NonNull
  public final TextView chooseOptionTv;

  private ChooseImageDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView chooseImageview, @NonNull TextView chooseOptionTv) {
    this.rootView = rootView;
    this.chooseImageview = chooseImageview;
    this.chooseOptionTv = chooseOptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.choose_image_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImageDesignBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. With
    // choose_imageview missing, for example, choose_option_tv is never looked up.
    missingId: {
      id = R.id.choose_imageview;
      ShapeableImageView chooseImageview = rootView.findViewById(id);
      if (chooseImageview == null) {
        break missingId;
      }

      id = R.id.choose_option_tv;
      TextView chooseOptionTv = rootView.findViewById(id);
      if (chooseOptionTv == null) {
        break missingId;
      }

      // Reached only when both children are found. The cast requires the layout's top-level view
      // to be a LinearLayout.
      return new ChooseImageDesignBinding((LinearLayout) rootView, chooseImageview, chooseOptionTv);
    }
    // The numeric ID is turned back into its resource name so the message shows which XML ID is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
