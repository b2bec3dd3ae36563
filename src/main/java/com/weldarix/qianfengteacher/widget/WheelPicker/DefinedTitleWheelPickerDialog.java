/*
 * A single-wheel picker dialog where the caller supplies the cancel text, the title and the OK
 * text. newInstance puts the list and the three texts into the fragment arguments, and onCreate
 * reads them back. onCreateDialog then inflates the layout, fills the wheel through initDefault
 * and labels the buttons. The wheel listener keeps the inherited mSelectedData and
 * mSelectedPosition up to date. OK passes both, with the fragment tag, to
 * mWheelPickerOnClickListener and dismisses; cancel passes only the tag.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.weldarix.qianfengteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义lable的pickerdialog代码
 */
public class DefinedTitleWheelPickerDialog extends BaseWheelPickerDialog {

    private static final String ARG_DATA_LIST = "param_data_list";
    private static final String ARG_TYPE = "param_type";

    private String mLeftTitleText;
    private String mCenterTitleText;
    private String mRightTitleText;

    private List<?> mData;

    private WheelPicker mWheelPicker;

    public static DefinedTitleWheelPickerDialog newInstance(List<?> data,String leftTitle,String centerTitle,String tightTitle) {
        DefinedTitleWheelPickerDialog wheelPickerDialog = new DefinedTitleWheelPickerDialog();
        Bundle args = new Bundle();
        // The cast needs data to be an ArrayList or it throws ClassCastException; its items go
        // into the Bundle as Parcelables, so they live in the fragment arguments.
        args.putParcelableArrayList(ARG_DATA_LIST, (ArrayList<? extends Parcelable>) data);
        args.putInt(ARG_TYPE, WheelPickerType.Default.getValue());
        // These literal keys must match the ones read in onCreate; the right-hand text ends up on
        // OK and the left-hand one on cancel.
        args.putString("leftTitle",leftTitle);
        args.putString("centerTitle",centerTitle);
        args.putString("rightTitle",tightTitle);
        wheelPickerDialog.setArguments(args);
        return wheelPickerDialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           // onCreate runs before onCreateDialog, so mData and the three texts are ready when the
           // view is built.
           mData = getArguments().getParcelableArrayList(ARG_DATA_LIST);
            mLeftTitleText = getArguments().getString("leftTitle");
            mCenterTitleText = getArguments().getString("centerTitle");
            mRightTitleText = getArguments().getString("rightTitle");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setWindowStyle(dialog.getWindow());

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_defined_wheel_picker, null);

        mWheelPicker = (WheelPicker) view.findViewById(R.id.data_wheel);

        // Must come after mWheelPicker is looked up, since initDefault fills it and sets its
        // selection.
        initDefault();

        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        ok.setText(mRightTitleText);
        // OK reports the selection last stored by initDefault or by the wheel listener; the tag is
        // the one this fragment was shown with.
        ok.setOnClickListener(v -> {
            mWheelPickerOnClickListener.onWheelPickerClickOK(getTag(), mSelectedData,mSelectedPosition);
            dismiss();
        });

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setText(mLeftTitleText);
        cancel.setOnClickListener(v -> {
            mWheelPickerOnClickListener.onWheelPickerClickCancel(getTag());
            dismiss();
        });

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(mCenterTitleText);

        dialog.setContentView(view);
        return dialog;
    }
    private void initDefault() {
        mWheelPicker.setVisibility(View.VISIBLE);
        // With an empty list the wheel keeps its own data and no default is chosen, so
        // mSelectedData keeps its inherited value.
        if (mData.size() > 0) {
            mWheelPicker.setData(mData);
        }
        // Keeps the shared selection fields current as the user scrolls, so OK never has to query
        // the wheel.
        mWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            mSelectedData = data;
            mSelectedPosition = position;
        });

        if (mData.size() > 0) {
            // Zero or negative positions fall back to the first item, and a positive one must be
            // below mData.size(); with five items and setSelectedPosition(3), item 3 is stored and
            // the wheel moves to it.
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

    /**
     * Takes effect only if called before the dialog is created, because initDefault reads the
     * value inside onCreateDialog.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
    }
}
