// Stand-in for the WheelPicker library's date picker (not served here): only its listener type,
// which is all the callers name.
package com.aigestudio.wheelpicker.widgets;

import android.view.View;

import java.util.Date;

public final class WheelDatePicker {

    private WheelDatePicker() {
    }

    /** Told the date that a date-picking view now shows. */
    public interface OnDateSelectedListener {
        void onDateSelected(View picker, Date date);
    }
}
