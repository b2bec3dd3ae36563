/*
 * A month wheel listing 1 to 12 that starts on the device's current month. A month maps to wheel
 * position month - 1, so setSelectedMonth(3) selects position 2. getSelectedMonth returns the
 * value stored by the constructor or by setSelectedMonth. getCurrentMonth reads the item at the
 * wheel's current position instead.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.IWheelMonthPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker2 extends WheelPicker implements IWheelMonthPicker {
    /**
     * 当前选择的月份
     */
    private int mSelectedMonth;

    public WheelMonthPicker2(Context context) {
        this(context, null);
    }

    public WheelMonthPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            data.add(i);
        }
        super.setData(data);

        // Calendar.MONTH counts from zero, so January (0) becomes 1 here.
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        updateSelectedMonth();
    }

    @Override
    public void setSelectedMonth(int month) {
        this.mSelectedMonth = month;
        updateSelectedMonth();
    }

    /**
     * 更新当前选择的月份
     */
    private void updateSelectedMonth() {
        setSelectedItemPosition(mSelectedMonth - 1, false);
    }

    @Override
    public int getSelectedMonth() {
        return mSelectedMonth;
    }

    @Override
    public int getCurrentMonth() {
        // The items are Integers held as Object; the String round trip turns the item back into an
        // int.
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())));
    }

}
