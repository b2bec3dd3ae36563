package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.widget.EditText;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 输入对话框: confirm hands the typed text to the listener.
 */
public class InputDialog {

    public static class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mInputView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.base_dialog_input);
            mInputView = findViewById(R.id.et_base_input_message);
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
