package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 提示对话框: an icon and a message, shown like a toast, that closes by itself.
 */
public class HintDialog {

    public static final int ICON_FINISH = R.drawable.base_ic_hint_finish;
    public static final int ICON_ERROR = R.drawable.base_ic_hint_error;

    public static class Builder extends BaseDialog.Builder<Builder> {

        /** How long the hint stays on screen. */
        private static final int DURATION = 2000;

        private final TextView mMessageView;
        private final ImageView mIconView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_dialog_hint);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_base_hint_message);
            mIconView = findViewById(R.id.iv_base_hint_icon);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setIcon(@DrawableRes int id) {
            mIconView.setImageResource(id);
            return this;
        }

        @Override
        public BaseDialog show() {
            final BaseDialog dialog = super.show();
            mMessageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, DURATION);
            return dialog;
        }
    }
}
