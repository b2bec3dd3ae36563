/*
 * Wraps the class_student_list_tip resource, whose only typed view is its RelativeLayout root. No
 * child IDs are looked up, so bind cannot fail for a missing view, only for a null or wrongly
 * typed root.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ClassStudentListTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds only the root, so getRoot is the single way into this layout's views.
   */
  private ClassStudentListTipBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassStudentListTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassStudentListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.class_student_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassStudentListTipBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView first, a null would pass the cast below and be
    // stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the layout's top-level view is not a RelativeLayout.
    return new ClassStudentListTipBinding((RelativeLayout) rootView);
  }
}
