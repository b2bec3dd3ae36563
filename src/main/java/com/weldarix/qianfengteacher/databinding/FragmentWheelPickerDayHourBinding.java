/*
 * Gives typed access to a ConstraintLayout root and seven children found under it, including two
 * WheelPickers and a plain View. inflate builds the tree and forwards its root to bind, and bind
 * may also be called on an existing tree. bind checks the children in a fixed order and stops at
 * the first absent one, so an instance exists only when all seven were found.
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

public final class FragmentWheelPickerDayHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelPicker wheelPickerDay;

  @NonNull
  public final TextView wheelPickerDayTv;

  @NonNull
  public final WheelPicker wheelPickerHour;

  @NonNull
  public final TextView wheelPickerHourTv;

  private FragmentWheelPickerDayHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splitLine, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull WheelPicker wheelPickerDay, @NonNull TextView wheelPickerDayTv,
      @NonNull WheelPicker wheelPickerHour, @NonNull TextView wheelPickerHourTv) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelPickerDay = wheelPickerDay;
    this.wheelPickerDayTv = wheelPickerDayTv;
    this.wheelPickerHour = wheelPickerHour;
    this.wheelPickerHourTv = wheelPickerHourTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelPickerDayHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and drops its layout_ attributes, since the
    // inflater has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelPickerDayHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so the returned root is the layout's
    // own view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_wheel_picker_day_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelPickerDayHourBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // When both the day and hour wheels are missing, only the day id is reported, because the
      // lookups run in this order and the first failure breaks out.
      id = R.id.wheel_picker_day;
      WheelPicker wheelPickerDay = rootView.findViewById(id);
      if (wheelPickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_picker_day_tv;
      TextView wheelPickerDayTv = rootView.findViewById(id);
      if (wheelPickerDayTv == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hour;
      WheelPicker wheelPickerHour = rootView.findViewById(id);
      if (wheelPickerHour == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hour_tv;
      TextView wheelPickerHourTv = rootView.findViewById(id);
      if (wheelPickerHourTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentWheelPickerDayHourBinding((ConstraintLayout) rootView, splitLine, tvCancel,
          tvOk, wheelPickerDay, wheelPickerDayTv, wheelPickerHour, wheelPickerHourTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
