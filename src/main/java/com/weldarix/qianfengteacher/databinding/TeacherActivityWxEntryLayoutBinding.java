/*
 * Wraps the root RelativeLayout of teacher_activity_wx_entry_layout in a binding. The layout's
 * binding has no child views, so inflate builds the tree and bind only checks and casts the root.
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

public final class TeacherActivityWxEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TeacherActivityWxEntryLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityWxEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityWxEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_activity_wx_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, there is no missing-id path here. A null rootView throws
   * NullPointerException with the message rootView, and a root that is not a RelativeLayout throws
   * ClassCastException.
   */
  @NonNull
  public static TeacherActivityWxEntryLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TeacherActivityWxEntryLayoutBinding((RelativeLayout) rootView);
  }
}
