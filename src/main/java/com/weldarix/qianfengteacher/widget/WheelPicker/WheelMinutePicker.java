/*
 * Minute wheel whose items are the numbers 0 to 59, so an item's position equals its value. It
 * opens on the current minute and keeps the minute last set separately from wherever the user has
 * since scrolled.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

/**
 * Minute wheel holding 0 to 59, where the position is the minute; it starts on the current minute.
 */
public class WheelMinutePicker extends WheelPicker implements IWheelMinutePicker {

    /**
     * The minute last passed to setSelectedMinute; scrolling the wheel does not change it.
     */
    private int mSelectedMinute;

    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setData(WheelYearPicker2.range(0, 59));
        setSelectedMinute(Calendar.getInstance().get(Calendar.MINUTE));
    }

    @Override
    public int getSelectedMinute() {
        return mSelectedMinute;
    }

    @Override
    public int getCurrentMinute() {
        // Reads the item under the wheel right now. Position 37 gives 37, which can differ from
        // getSelectedMinute once the user has scrolled.
        return (Integer) getData().get(getCurrentItemPosition());
    }

    @Override
    public void setSelectedMinute(int minute) {
        mSelectedMinute = minute;
        // The position equals the minute only because the data starts at 0; a value outside 0 to
        // 59 has no item at that position.
        setSelectedItemPosition(minute, false);
    }
}
