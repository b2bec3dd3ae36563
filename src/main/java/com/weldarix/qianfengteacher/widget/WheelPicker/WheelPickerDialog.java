/*
 * A picker dialog with two modes chosen by the WheelPickerType id stored in its arguments. One
 * mode is a single wheel over a caller's list, the other a WheelDateTimePicker; both come from one
 * layout, and initDefault or initDatetime shows one and hides the other. Either mode writes the
 * inherited mSelectedData (a list item or a Date), and OK passes it with mSelectedPosition and the
 * fragment tag to mWheelPickerOnClickListener. In date-time mode this class listens to the picker,
 * stores each chosen Date and forwards year, month and full selections to an optional
 * OnItemSelectedListener.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WheelPickerDialog extends BaseWheelPickerDialog implements WheelDateTimePicker.OnDateTimeSelectedListener {
    private static final String ARG_DATA_LIST = "param_data_list";
    private static final String ARG_TYPE = "param_type";

    private WheelPickerType mWheelPickerType = WheelPickerType.Default;

    private List<?> mData;

    private WheelPicker mWheelPicker;
    private WheelDateTimePicker mWheelDateTimePicker;
    private OnItemSelectedListener mListener;
    private CreateDialogListener mCreateDialogListener;
    public static WheelPickerDialog newInstance(List<?> data) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog();
        Bundle args = new Bundle();
        // data must be an ArrayList for this cast to succeed; its items are stored in the
        // arguments as Parcelables.
        args.putParcelableArrayList(ARG_DATA_LIST, (ArrayList<? extends Parcelable>) data);
        args.putInt(ARG_TYPE, WheelPickerType.Default.getValue());
        wheelPickerDialog.setArguments(args);
        return wheelPickerDialog;
    }

    public static WheelPickerDialog newInstanceDateTime() {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog();
        Bundle args = new Bundle();
        // No list is stored here; onCreate reads a list only in Default mode.
        args.putInt(ARG_TYPE, WheelPickerType.DateTime.getValue());
        wheelPickerDialog.setArguments(args);
        return wheelPickerDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromId returns null for an id that matches no type, and then neither init method
            // runs in onCreateDialog.
            mWheelPickerType = WheelPickerType.fromId(getArguments().getInt(ARG_TYPE));
            if (mWheelPickerType == WheelPickerType.Default) {
                mData = getArguments().getParcelableArrayList(ARG_DATA_LIST);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setWindowStyle(dialog.getWindow());

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_wheel_picker, null);

        mWheelPicker = (WheelPicker) view.findViewById(R.id.data_wheel);
        // Both views are looked up in every mode because the init methods set the visibility of
        // each.
        mWheelDateTimePicker = (WheelDateTimePicker) view.findViewById(R.id.date_time_wheel);

        if (mWheelPickerType == WheelPickerType.Default) {
            initDefault();
        } else if (mWheelPickerType == WheelPickerType.DateTime) {
            initDatetime();
        }

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // In date-time mode nothing in this class changes mSelectedPosition, so OK sends
            // whatever value it already held.
            mWheelPickerOnClickListener.onWheelPickerClickOK(getTag(), mSelectedData,mSelectedPosition);
            dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mWheelPickerOnClickListener.onWheelPickerClickCancel(getTag());
            dismiss();
        });

        dialog.setContentView(view);
        return dialog;
    }

    private void initDefault() {
        mWheelPicker.setVisibility(View.VISIBLE);
        mWheelDateTimePicker.setVisibility(View.GONE);
        // With an empty list the wheel keeps its own data and no default selection is stored.
        if (mData.size() > 0) {
            mWheelPicker.setData(mData);
        }
        mWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            mSelectedData = data;
            mSelectedPosition = position;
        });

        if (mData.size() > 0) {
            // Zero or negative positions fall back to the first item, and a positive one must be
            // below mData.size(); on a four-item list, setSelectedPosition(2) stores item 2 and
            // moves the wheel there.
            if (mSelectedPosition <= 0) {
                mSelectedData = mData.get(0);
                mSelectedPosition = 0;
            } else {
                mSelectedData = mData.get(mSelectedPosition);
            }
            mWheelPicker.setSelectedItemPosition(mSelectedPosition, false);
            mWheelPicker.setSelected(true);
        }
    }

    private void initDatetime() {
        mWheelPicker.setVisibility(View.GONE);
        mWheelDateTimePicker.setVisibility(View.VISIBLE);
        mWheelDateTimePicker.setOnDateTimeSelectedListener(this);
        // The callback runs before adjustSelectedData, so the starting mSelectedData is read after
        // any changes the callback makes to the picker.
        if (mCreateDialogListener != null) {
            mCreateDialogListener.compeleCreate();
        }

        adjustSelectedData();
    }

    /**
     * 对选择的数据进行调整
     */
    public void adjustSelectedData() {
        // The picker exists only after onCreateDialog; before that this call does nothing.
        if (mWheelDateTimePicker == null) {return;}

        // Callers that change the picker through getWheelDateTimePicker can call this method to
        // bring mSelectedData back in line with it.
        mSelectedData = mWheelDateTimePicker.getCurrentDate();
    }

    @Override
    public void onYearSelected(WheelDateTimePicker picker, WheelPicker wheelPicker) {
        if (mListener != null) {
            mListener.onYearSelected(picker, wheelPicker);
        }
    }

    @Override
    public void onMonthSelected(WheelDateTimePicker picker, WheelPicker wheelPicker) {
        if (mListener != null) {
            mListener.onMonthSelected(picker, wheelPicker);
        }
    }

    @Override
    public void onDateTimeSelected(WheelDateTimePicker picker, Date date, WheelPicker wheelPicker) {
        // The date is stored before forwarding, so OK sends the latest date even when no listener
        // is set.
        mSelectedData = date;
        if (mListener != null) {
            mListener.onItemSelected(picker, date, wheelPicker);
        }
    }

    /**
     * Optional: every forwarding method checks this listener for null first.
     */
    public void setOnDateTimeSelected(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public WheelDateTimePicker getWheelDateTimePicker() {
        return mWheelDateTimePicker;
    }


    public interface OnItemSelectedListener {
        void onYearSelected(WheelDateTimePicker picker, WheelPicker wheelPicker);

        void onMonthSelected(WheelDateTimePicker picker, WheelPicker wheelPicker);

        void onItemSelected(WheelDateTimePicker picker, Date date, WheelPicker wheelPicker);
    }

    /**
     * 日期时间选择器初始化完成后回调
     */
    public interface CreateDialogListener{
        void compeleCreate();
    }
    public void setCreateDialogListener(CreateDialogListener l){
        this.mCreateDialogListener = l;
    }

    /**
     * Used only in Default mode, and it must be called before the dialog is created, since
     * initDefault reads the value there.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
    }

}
