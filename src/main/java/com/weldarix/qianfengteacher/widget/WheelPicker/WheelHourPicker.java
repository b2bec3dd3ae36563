/*
 * Holds the hours 0 to 23, so an hour and its wheel position are the same number. getSelectedHour
 * returns the hour last passed to setSelectedHour, while getCurrentHour reads the wheel, which may
 * have been scrolled since.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

/**
 * Hour wheel holding 0 to 23, where the position is the hour; it starts on the current hour.
 */
public class WheelHourPicker extends WheelPicker implements IWheelHourPicker {

    private int mSelectedHour;

    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setData(WheelYearPicker2.range(0, 23));
        // The wheel starts on the device's current hour on the 24-hour clock.
        setSelectedHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    @Override
    public int getSelectedHour() {
        return mSelectedHour;
    }

    @Override
    public int getCurrentHour() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    @Override
    public void setSelectedHour(int hour) {
        mSelectedHour = hour;
        setSelectedItemPosition(hour, false);
    }
}
