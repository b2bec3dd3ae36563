/*
 * Builds the dialog from its layout and wires both buttons in the constructor, with the window
 * background made transparent so only the layout itself is drawn. The listener field is read when
 * confirm is tapped, not when the button is wired, so it can be set at any time before the tap.
 * With no listener set, confirm only closes the dialog, the same as cancel.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

/**
 * Explains that a permission the app needs was refused. The confirm button closes the dialog and
 * calls the listener, which opens the settings; the cancel button only closes it.
 */
public class PermissionDialog extends Dialog {

    private OnCertainButtonClickListener onCertainButtonClickListener;

    public PermissionDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_permission_layout);
        TextView certainBtn = findViewById(R.id.permission_certain_btn);
        TextView cancelBtn = findViewById(R.id.permission_cancel_btn);
        certainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the dialog is already closing when the listener
                // runs, for example while it opens another screen.
                dismiss();
                if (onCertainButtonClickListener != null) {
                    onCertainButtonClickListener.onCertainButtonClick();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This replaces any earlier listener, and passing null makes confirm behave like cancel.
     */
    public void setOnCertainButtonClickListener(OnCertainButtonClickListener onCertainButtonClickListener) {
        this.onCertainButtonClickListener = onCertainButtonClickListener;
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick();
    }
}
