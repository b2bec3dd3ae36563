/*
 * Gives typed access to a ConstraintLayout root and five children found in it, among them a
 * WheelPicker and a WheelDateTimePicker. inflate creates the tree from the layout resource and
 * hands the root to bind, which also works on a view that already exists. bind succeeds only if
 * every child is present, so a built instance never has a null field.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelDateTimePicker;

public final class FragmentWheelPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker dataWheel;

  @NonNull
  public final WheelDateTimePicker dateTimeWheel;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * All fields are assigned here and nowhere else, so they stay fixed for the binding's life.
   */
  private FragmentWheelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker dataWheel, @NonNull WheelDateTimePicker dateTimeWheel,
      @NonNull View splitLine, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dataWheel = dataWheel;
    this.dateTimeWheel = dateTimeWheel;
    this.splitLine = splitLine;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved. With attachToParent
    // true the view is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.data_wheel;
      // findViewById searches rootView itself and all its descendants, so a view with this id
      // nested at any depth is accepted.
      WheelPicker dataWheel = rootView.findViewById(id);
      if (dataWheel == null) {
        break missingId;
      }

      id = R.id.date_time_wheel;
      WheelDateTimePicker dateTimeWheel = rootView.findViewById(id);
      if (dateTimeWheel == null) {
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

      return new FragmentWheelPickerBinding((ConstraintLayout) rootView, dataWheel, dateTimeWheel,
          splitLine, tvCancel, tvOk);
    }
    // Reached only through a break, with id naming the last lookup attempted; for example, a
    // missing split_line view yields a message ending in id/split_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
