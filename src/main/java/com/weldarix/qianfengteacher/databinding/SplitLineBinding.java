/*
 * Wraps the split_line layout, whose root is the only view it exposes. The root is typed as plain
 * View, so any root element type fits. There are no child lookups, so bind cannot fail on a
 * missing ID; it only rejects a null root.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class SplitLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SplitLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitLineBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // "rootView" instead of storing null in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplitLineBinding(rootView);
  }
}
