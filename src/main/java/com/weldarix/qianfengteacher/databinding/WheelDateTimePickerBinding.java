/*
 * Binds a date-time picker layout made of five wheel pickers, for year, month, day, hour and
 * minute, each with a matching text view field. inflate creates the LinearLayout root and passes
 * it to bind, which resolves all ten ids before the private constructor stores them. Any id that
 * cannot be found stops binding with a NullPointerException naming that resource, so no instance
 * exists with a null field. The class keeps no state beyond these final references.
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

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelDayPicker2;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelHourPicker;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelMinutePicker;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelMonthPicker2;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelYearPicker2;

public final class WheelDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each picker field is typed to its widget's own class, so callers use its API without casting;
   * the Tv fields beside them are plain TextViews.
   */
  @NonNull
  public final WheelDayPicker2 wheelDatePickerDay;

  @NonNull
  public final TextView wheelDatePickerDayTv;

  @NonNull
  public final WheelHourPicker wheelDatePickerHour;

  @NonNull
  public final TextView wheelDatePickerHourTv;

  @NonNull
  public final WheelMinutePicker wheelDatePickerMinute;

  @NonNull
  public final TextView wheelDatePickerMinuteTv;

  @NonNull
  public final WheelMonthPicker2 wheelDatePickerMonth;

  @NonNull
  public final TextView wheelDatePickerMonthTv;

  @NonNull
  public final WheelYearPicker2 wheelDatePickerYear;

  @NonNull
  public final TextView wheelDatePickerYearTv;

  /**
   * Takes eleven references in the same order as the fields. bind is the only caller, since the
   * constructor is private.
   */
  private WheelDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDayPicker2 wheelDatePickerDay, @NonNull TextView wheelDatePickerDayTv,
      @NonNull WheelHourPicker wheelDatePickerHour, @NonNull TextView wheelDatePickerHourTv,
      @NonNull WheelMinutePicker wheelDatePickerMinute, @NonNull TextView wheelDatePickerMinuteTv,
      @NonNull WheelMonthPicker2 wheelDatePickerMonth, @NonNull TextView wheelDatePickerMonthTv,
      @NonNull WheelYearPicker2 wheelDatePickerYear, @NonNull TextView wheelDatePickerYearTv) {
    this.rootView = rootView;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerDayTv = wheelDatePickerDayTv;
    this.wheelDatePickerHour = wheelDatePickerHour;
    this.wheelDatePickerHourTv = wheelDatePickerHourTv;
    this.wheelDatePickerMinute = wheelDatePickerMinute;
    this.wheelDatePickerMinuteTv = wheelDatePickerMinuteTv;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerMonthTv = wheelDatePickerMonthTv;
    this.wheelDatePickerYear = wheelDatePickerYear;
    this.wheelDatePickerYearTv = wheelDatePickerYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true the root is added
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wheel_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDateTimePickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // Ids are checked in pairs, picker then its text view, in day, hour, minute, month, year
    // order. If the whole month pair and the year picker are absent, wheel_date_picker_month is
    // the single id reported.
    missingId: {
      id = R.id.wheel_date_picker_day;
      // The picker type is taken from the variable, so a view with this id of a different class
      // fails with a ClassCastException rather than the missing-id error.
      WheelDayPicker2 wheelDatePickerDay = rootView.findViewById(id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day_tv;
      TextView wheelDatePickerDayTv = rootView.findViewById(id);
      if (wheelDatePickerDayTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_hour;
      WheelHourPicker wheelDatePickerHour = rootView.findViewById(id);
      if (wheelDatePickerHour == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_hour_tv;
      TextView wheelDatePickerHourTv = rootView.findViewById(id);
      if (wheelDatePickerHourTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_minute;
      WheelMinutePicker wheelDatePickerMinute = rootView.findViewById(id);
      if (wheelDatePickerMinute == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_minute_tv;
      TextView wheelDatePickerMinuteTv = rootView.findViewById(id);
      if (wheelDatePickerMinuteTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelMonthPicker2 wheelDatePickerMonth = rootView.findViewById(id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month_tv;
      TextView wheelDatePickerMonthTv = rootView.findViewById(id);
      if (wheelDatePickerMonthTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker2 wheelDatePickerYear = rootView.findViewById(id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year_tv;
      TextView wheelDatePickerYearTv = rootView.findViewById(id);
      if (wheelDatePickerYearTv == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point, and the root must be a LinearLayout for this cast
      // to pass.
      return new WheelDateTimePickerBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerDayTv, wheelDatePickerHour, wheelDatePickerHourTv, wheelDatePickerMinute,
          wheelDatePickerMinuteTv, wheelDatePickerMonth, wheelDatePickerMonthTv, wheelDatePickerYear,
          wheelDatePickerYearTv);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
