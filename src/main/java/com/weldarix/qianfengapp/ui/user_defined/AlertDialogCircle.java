/*
 * Two-button dialog built from alert_message_dialog_layout, where callers attach click listeners
 * to the exit and cancel text views through chainable setters.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

public class AlertDialogCircle extends Dialog {

    private TextView exit_btn;
    private TextView cancel_btn;

    public AlertDialogCircle(Context context, int themeId) {
        super(context, themeId);
        // 设置背景色透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.alert_message_dialog_layout);

        // These ids must exist in the inflated layout, since the setters use the views without a
        // null check.
        exit_btn = (TextView)findViewById(R.id.exit_btn);
        cancel_btn = (TextView) findViewById(R.id.cancel_btn);
    }

    /**
     * Returns this so both setters can be chained before show.
     */
    public AlertDialogCircle setPositiveButtonClick(View.OnClickListener listener) {
        exit_btn.setOnClickListener(listener);
        return this;
    }

    public AlertDialogCircle setNegitiveButtonClick(View.OnClickListener listener) {
        cancel_btn.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }
}
