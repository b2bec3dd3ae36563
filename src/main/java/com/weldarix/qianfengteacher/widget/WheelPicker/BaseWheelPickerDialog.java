package com.weldarix.qianfengteacher.widget.WheelPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the wheel picker dialogs: a dialog at the bottom of the screen, full width. The parent
 * fragment, or else the activity, that implements WheelPickerOnClickListener gets OK and cancel,
 * with the selected value and position kept in mSelectedData and mSelectedPosition.
 */
public class BaseWheelPickerDialog extends DialogFragment {

    protected Object mSelectedData;
    protected int mSelectedPosition;
    protected WheelPickerOnClickListener mWheelPickerOnClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof WheelPickerOnClickListener) {
            mWheelPickerOnClickListener = (WheelPickerOnClickListener) getParentFragment();
        } else if (context instanceof WheelPickerOnClickListener) {
            mWheelPickerOnClickListener = (WheelPickerOnClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /** 底部弹出，宽度铺满 */
    protected void setWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
