/*
 * Wraps the permission dialog layout, exposing its confirm text view, the LinearLayout list and
 * the ScrollView around it as final fields fixed at construction. inflate builds the tree and
 * passes it to bind. bind looks up the three children in a fixed order and either builds the
 * binding or throws with the first absent ID.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogConfirmBtn;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final ScrollView permissionDialogListScroll;

  private PermissionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogConfirmBtn, @NonNull LinearLayout layoutList,
      @NonNull ScrollView permissionDialogListScroll) {
    this.rootView = rootView;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.layoutList = layoutList;
    this.permissionDialogListScroll = permissionDialogListScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout's own root, which bind
    // casts to LinearLayout. The parent only contributes layout parameters here and is attached to
    // explicitly below.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order, so the first null decides the message: if both layout_list and
    // the scroll view are absent, only layout_list is reported.
    missingId: {
      id = R.id.dialog_confirm_btn;
      TextView dialogConfirmBtn = rootView.findViewById(id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.permission_dialog_list_scroll;
      ScrollView permissionDialogListScroll = rootView.findViewById(id);
      if (permissionDialogListScroll == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a tree with another root
      // type fails with ClassCastException here even when all three children exist.
      return new PermissionDialogLayoutBinding((LinearLayout) rootView, dialogConfirmBtn, layoutList,
          permissionDialogListScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
