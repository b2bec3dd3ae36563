/*
 * Year wheel whose items are the years from start to end inclusive, built by range. It opens on
 * this year through ten years ahead, which is 11 items, and setYearFrame replaces the whole list.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year wheel over a range of years, this year and the next ten until setYearFrame sets another.
 */
public class WheelYearPicker2 extends WheelPicker {

    public WheelYearPicker2(Context context) {
        this(context, null);
    }

    public WheelYearPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearFrame(year, year + 10);
    }

    public void setYearFrame(int start, int end) {
        setData(range(start, end));
    }

    public int getCurrentYear() {
        // Reads the year under the wheel, cast back from the Integer items that range puts in.
        return (Integer) getData().get(getCurrentItemPosition());
    }

    /**
     * Includes both ends, so range(5, 7) gives [5, 6, 7], and a start greater than end gives an
     * empty list. WheelMinutePicker also uses it to build 0 to 59.
     */
    static List<Integer> range(int start, int end) {
        List<Integer> data = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            data.add(i);
        }
        return data;
    }
}
