/*
 * Binds the fragment_defined_wheel_picker layout, whose root is a LinearLayout, to five typed
 * fields: a WheelPicker, a split-line View and three TextViews. inflate produces the root and
 * passes it to bind, which resolves each child by id in turn, builds the instance only when all
 * five are found, and otherwise throws a NullPointerException naming the first missing id.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;

public final class FragmentDefinedWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker dataWheel;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvCancel, tvOk and tvTitle share the TextView type, so the call in bind must pass them in this
   * exact order; a swap would still compile and bind the wrong views.
   */
  private FragmentDefinedWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker dataWheel, @NonNull View splitLine, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataWheel = dataWheel;
    this.splitLine = splitLine;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinedWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefinedWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root itself; it is added
    // to parent by hand only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_defined_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinedWheelPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.data_wheel;
      // A view with the data_wheel id that is not a WheelPicker throws ClassCastException on this
      // assignment rather than taking the null path.
      WheelPicker dataWheel = rootView.findViewById(id);
      if (dataWheel == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all five lookups succeed; a root of any other
      // type throws ClassCastException here.
      return new FragmentDefinedWheelPickerBinding((LinearLayout) rootView, dataWheel, splitLine,
          tvCancel, tvOk, tvTitle);
    }
    // Lookup order decides which id is named when several are missing, for example
    // "com.weldarix.qianfengteacher:id/data_wheel" first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
