/*
 * Shows a scan result message in a plain dialog: the context-only constructor sets the layout and
 * makes the confirm text close the dialog, and setResultText then fills in the prompt text.
 */
package com.weldarix.qianfengapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

public class ScanQRResultDialog extends Dialog {

    private TextView promptTV;
    private TextView confirmTV;

    public ScanQRResultDialog(Context context) {
        super(context);

        setContentView(R.layout.scan_qr_result_dialog_layout);

        promptTV = findViewById(R.id.prompt_tv);
        confirmTV = findViewById(R.id.confrim_tv);

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ScanQRResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ScanQRResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Works only on dialogs built with the context-only constructor, because that is the only one
     * that sets the layout and looks up promptTV.
     */
    public void setResultText(String text)
    {
        promptTV.setText(text);
    }
}
