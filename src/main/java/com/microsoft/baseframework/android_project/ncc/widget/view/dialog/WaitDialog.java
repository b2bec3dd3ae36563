/*
 * Builds a waiting dialog on top of BaseDialog.Builder. The constructor inflates the wait layout,
 * uses a toast-style animation, turns off background dimming and makes the dialog non-cancelable.
 * It then looks up the message view, which both setMessage overloads fill in or hide.
 */
package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 等待加载框
 */
public class WaitDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.wait_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null text sets the message view to GONE so it takes no space. Any non-null text,
            // even an empty one, makes it visible again.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
