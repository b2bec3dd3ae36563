package com.weldarix.qianfengteacher.widget.WheelPicker;

/**
 * Hour wheel contract with a settable selected hour and a separate current hour getter.
 */
public interface IWheelHourPicker {
    int getSelectedHour();

    int getCurrentHour();

    void setSelectedHour(int hour);
}
