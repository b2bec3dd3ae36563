/*
 * Extends the date picker contract with hour and minute wheels, their label views and alignment,
 * and a setter for the current date.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.widget.TextView;

import java.util.Date;

public interface IWheelDateTimePicker extends IWheelDatePicker2 {

    TextView getTextViewHour();

    TextView getTextViewMinute();

    void setItemAlignHour(int align);

    void setItemAlignMinute(int align);

    WheelHourPicker getWheelHourPicker();

    WheelMinutePicker getWheelMinutePicker();

    int getItemAlignHour();

    int getItemAlignMinute();

    void setCurrentDate(Date date);
}
