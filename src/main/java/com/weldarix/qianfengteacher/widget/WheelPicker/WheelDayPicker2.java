package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Day wheel over a range of days of the month, 1 to 31 until setDayFrame sets another.
 */
public class WheelDayPicker2 extends WheelPicker {

    public WheelDayPicker2(Context context) {
        this(context, null);
    }

    public WheelDayPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDayFrame(1, 31);
    }

    public void setDayFrame(int start, int end) {
        setData(WheelYearPicker2.range(start, end));
    }

    public int getCurrentDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
