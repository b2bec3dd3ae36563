/*
 * Connects the developing layout, a ConstraintLayout root with one image view and one text view,
 * to typed fields. Either inflate method ends in bind. bind searches the root's tree for each id
 * in order and throws a NullPointerException naming the first one not found, so a constructed
 * instance never holds a null view.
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

public final class DevelopingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevelopingImg;

  @NonNull
  public final TextView tvDevelopingText;

  private DevelopingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevelopingImg, @NonNull TextView tvDevelopingText) {
    this.rootView = rootView;
    this.ivDevelopingImg = ivDevelopingImg;
    this.tvDevelopingText = tvDevelopingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevelopingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the root is attached separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.developing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevelopingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_developing_img;
      ImageView ivDevelopingImg = rootView.findViewById(id);
      if (ivDevelopingImg == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared failure path after the block report
      // whichever id was being searched when the break happened.
      id = R.id.tv_developing_text;
      TextView tvDevelopingText = rootView.findViewById(id);
      if (tvDevelopingText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here instead of
      // the missing-view error.
      return new DevelopingBinding((ConstraintLayout) rootView, ivDevelopingImg, tvDevelopingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
