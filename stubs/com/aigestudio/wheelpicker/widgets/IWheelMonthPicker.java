// Stand-in for the WheelPicker library's month-picker interface (not served here).
package com.aigestudio.wheelpicker.widgets;

/** A wheel of the months 1 to 12. */
public interface IWheelMonthPicker {
    int getSelectedMonth();

    void setSelectedMonth(int month);

    /** The month the wheel shows now. */
    int getCurrentMonth();
}
