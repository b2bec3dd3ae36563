/*
 * A dialog with a day wheel (0 to 90) and an hour wheel (0 to 24) whose result is a total number
 * of hours. Each wheel listener updates mSelectedDay or mSelectedHour and then calls
 * setTotalHours. setTotalHours writes the total into the inherited mSelectedData, and OK passes
 * that value to mWheelPickerOnClickListener along with the inherited mSelectedPosition. Picking
 * day 90 narrows the hour wheel to just 0, so the largest total is 2160 hours.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 天数与小时选择对话框，选择结果为总小时数
 */
public class WheelDayHourPickerDialog extends BaseWheelPickerDialog {
    private WheelPicker mDayWheelPicker;
    private WheelPicker mHourWheelPicker;

    private int mSelectedDay;
    private int mSelectedHour;
    /**
     * Only setTotalHours writes this field, and it always equals the value placed in
     * mSelectedData.
     */
    private int mTotalHours = 0;
    public WheelDayHourPickerDialog() {
    }

    public static WheelDayHourPickerDialog newInstance() {
        return new WheelDayHourPickerDialog();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setWindowStyle(dialog.getWindow());

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_wheel_picker_day_hour, null);

        // mSelectedData holds a total only after a wheel has been moved, because no starting total
        // is computed in this class.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            mWheelPickerOnClickListener.onWheelPickerClickOK(getTag(), mSelectedData,mSelectedPosition);
            dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mWheelPickerOnClickListener.onWheelPickerClickCancel(getTag());
            dismiss();
        });
        initWheelPicker(view);
        dialog.setContentView(view);
        return dialog;
    }

    private void initWheelPicker(View view) {
        mDayWheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker_day);
        mDayWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            // The cast unboxes the Integer items that initWheelPicker put in the day list.
            mSelectedDay = (int) data;
            // 选中最大天数时，小时只能为 0
            if (mSelectedDay == 90) {
                int maxHour = 0;
                List<Integer> list = new ArrayList<>();
                list.add(maxHour);
                mHourWheelPicker.setData(list);
                mSelectedHour = maxHour;
            } else {
                // Any other day restores the full 0 to 24 list, and mSelectedHour keeps its
                // previous value.
                int maxHour = 24;
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i <= maxHour; i++) {
                    list.add(i);
                }
                mHourWheelPicker.setData(list);
            }
            // Recomputed on every day change; for example, day 3 with hour 5 gives 3 * 24 + 5 =
            // 77.
            setTotalHours();
        });

        // The day listener above uses mHourWheelPicker; it is assigned here, before either wheel
        // gets data.
        mHourWheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker_hour);
        mHourWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            mSelectedHour = (int) data;
            setTotalHours();
        });

        int maxDay = 90;
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i <= maxDay; i++) {
            list.add(i);
        }
        mDayWheelPicker.setData(list);

        // Hour 24 is included, so day 2 with hour 24 gives the same total as day 3 with hour 0,
        // namely 72.
        int maxHour = 24;
        List<Integer> hourList = new ArrayList<>();
        for (int i = 0; i <= maxHour; i++) {
            hourList.add(i);
        }
        mHourWheelPicker.setData(hourList);
    }

    private void setTotalHours() {
        // The chained assignment boxes the int into mSelectedData and keeps mTotalHours equal to
        // it.
        mSelectedData = mTotalHours = mSelectedDay * 24 + mSelectedHour;
    }
}
