/*
 * Inflates five wheels from one layout and acts as the item-selected listener for each of them, so
 * every wheel change becomes calls on a single OnDateTimeSelectedListener. The year, month and day
 * wheels take their values from their own data, so the frames decide the choices. getCurrentDate
 * builds a Date from all five wheels. Hour and minute have no frame setters here.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour and minute wheels side by side. The frames limit each of year, month and
 * day to a range; setCurrentMonth and setSelectedDay pick the n-th item (from 1) of their range.
 */
public class WheelDateTimePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private final WheelYearPicker2 mYearPicker;
    private final WheelMonthPicker2 mMonthPicker;
    private final WheelDayPicker2 mDayPicker;
    private final WheelHourPicker mHourPicker;
    private final WheelMinutePicker mMinutePicker;
    private OnDateTimeSelectedListener mListener;

    public WheelDateTimePicker(Context context) {
        this(context, null);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.wheel_date_time_picker, this);
        mYearPicker = findViewById(R.id.wheel_date_picker_year);
        mMonthPicker = findViewById(R.id.wheel_date_picker_month);
        mDayPicker = findViewById(R.id.wheel_date_picker_day);
        mHourPicker = findViewById(R.id.wheel_date_picker_hour);
        mMinutePicker = findViewById(R.id.wheel_date_picker_minute);
        mYearPicker.setOnItemSelectedListener(this);
        mMonthPicker.setOnItemSelectedListener(this);
        mDayPicker.setOnItemSelectedListener(this);
        mHourPicker.setOnItemSelectedListener(this);
        mMinutePicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (mListener == null) {
            return;
        }
        // A year or month change first gets its own call and then onDateTimeSelected like every
        // other wheel. Day, hour and minute changes get only onDateTimeSelected.
        if (picker == mYearPicker) {
            mListener.onYearSelected(this, picker);
        } else if (picker == mMonthPicker) {
            mListener.onMonthSelected(this, picker);
        }
        mListener.onDateTimeSelected(this, getCurrentDate(), picker);
    }

    public void setOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
        mListener = listener;
    }

    public void setYearFrame(int start, int end) {
        mYearPicker.setYearFrame(start, end);
    }

    public void setMonthFrame(int start, int end) {
        // The month wheel holds the plain numbers from start to end, built with the same range
        // helper as the other wheels.
        mMonthPicker.setData(WheelYearPicker2.range(start, end));
    }

    public void setDayFrame(int start, int end) {
        mDayPicker.setDayFrame(start, end);
    }

    public void setCurrentMonth(int n) {
        // n counts from 1 within the frame: with a month frame of 3 to 12, setCurrentMonth(2)
        // selects month 4.
        mMonthPicker.setSelectedItemPosition(n - 1, false);
    }

    public void setSelectedDay(int n) {
        mDayPicker.setSelectedItemPosition(n - 1, false);
    }

    public int getCurrentYear() {
        return mYearPicker.getCurrentYear();
    }

    public int getCurrentMonth() {
        return mMonthPicker.getCurrentMonth();
    }

    public int getCurrentDay() {
        return mDayPicker.getCurrentDay();
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds, which set leaves untouched.
        calendar.clear();
        // Calendar months start at 0, hence the - 1. The calendar is lenient by default, so a day
        // past the end of the month rolls over: day 31 in a 30-day month becomes day 1 of the next
        // month.
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay(),
                mHourPicker.getCurrentHour(), mMinutePicker.getCurrentMinute());
        return calendar.getTime();
    }

    public interface OnDateTimeSelectedListener {
        void onYearSelected(WheelDateTimePicker picker, WheelPicker wheelPicker);

        void onMonthSelected(WheelDateTimePicker picker, WheelPicker wheelPicker);

        void onDateTimeSelected(WheelDateTimePicker picker, Date date, WheelPicker wheelPicker);
    }
}
