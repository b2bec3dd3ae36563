package com.weldarix.qianfengteacher.widget.WheelPicker;

/**
 * Minute wheel contract with a settable selected minute and a separate current minute getter.
 */
public interface IWheelMinutePicker {
    int getSelectedMinute();

    int getCurrentMinute();

    void setSelectedMinute(int minute);
}
