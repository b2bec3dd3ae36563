/*
 * Gives typed access to the two LinearLayouts, cancel_ll and save_ll, in the
 * bottom_confirm_dialog_layout resource, whose root must be a RelativeLayout. inflate builds the
 * tree and passes it to bind. bind finds both views or throws a NullPointerException naming the
 * first one missing.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class BottomConfirmDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final LinearLayout saveLl;

  private BottomConfirmDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLl, @NonNull LinearLayout saveLl) {
    this.rootView = rootView;
    this.cancelLl = cancelLl;
    this.saveLl = saveLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it right
    // after this call.
    View root = inflater.inflate(R.layout.bottom_confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // cancel_ll is looked up before save_ll, so when both are missing the error names cancel_ll.
      id = R.id.cancel_ll;
      LinearLayout cancelLl = rootView.findViewById(id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = rootView.findViewById(id);
      if (saveLl == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views. The RelativeLayout cast decides
      // which root types the layout may have.
      return new BottomConfirmDialogLayoutBinding((RelativeLayout) rootView, cancelLl, saveLl);
    }
    // id still holds the ID whose lookup failed, which turns into a resource name such as one
    // ending in id/save_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
