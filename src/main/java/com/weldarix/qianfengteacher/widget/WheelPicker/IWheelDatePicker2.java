/*
 * Contract for a date picker built from separate year, month and day wheels. Each wheel has its
 * own label TextView and item alignment, and the getters return the project's own wheel
 * subclasses. The allowed range and the current date are exposed as Date values.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Date;

public interface IWheelDatePicker2 {

    TextView getTextViewYear();

    TextView getTextViewMonth();

    TextView getTextViewDay();

    void setOnDateSelectedListener(WheelDatePicker.OnDateSelectedListener listener);

    void setItemAlignYear(int align);

    void setItemAlignMonth(int align);

    void setItemAlignDay(int align);

    WheelYearPicker2 getWheelYearPicker();

    WheelMonthPicker2 getWheelMonthPicker();

    WheelDayPicker2 getWheelDayPicker();

    int getItemAlignYear();

    int getItemAlignMonth();

    int getItemAlignDay();

    Date getMinimumDate();

    Date getMaximumDate();

    Date getCurrentDate();
}
