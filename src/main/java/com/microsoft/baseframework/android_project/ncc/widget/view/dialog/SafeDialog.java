package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 身份校验对话框: a phone number, a button that asks for a verification code, and the
 *             code. Confirm hands both to the listener.
 */
public class SafeDialog {

    public static class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mPhoneView;
        private final EditText mCodeView;
        private final TextView mGetCodeView;

        private OnListener mListener;
        private OnGetCodeListener mOnGetCodeListener;

        public Builder(Context context) {
            super(context);
            setTitle(getString(R.string.base_safe_title));
            setCustomView(R.layout.base_dialog_safe);
            mPhoneView = findViewById(R.id.et_base_safe_phone);
            mCodeView = findViewById(R.id.et_base_safe_code);
            mGetCodeView = findViewById(R.id.tv_base_safe_get_code);
            mGetCodeView.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setOnGetCodeListener(OnGetCodeListener listener) {
            mOnGetCodeListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Asking for a code keeps the dialog open, so the code can be typed in.
            if (view == mGetCodeView) {
                if (mOnGetCodeListener != null) {
                    mOnGetCodeListener.getCode(getDialog(), mPhoneView.getText().toString());
                }
                return;
            }
            super.onClick(view);
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onConfirm(getDialog(), mPhoneView.getText().toString(),
                        mCodeView.getText().toString());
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
         * 校验完成时回调
         */
        void onConfirm(BaseDialog dialog, String phone, String code);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public interface OnGetCodeListener {

        /**
         * 点击获取验证码时回调
         */
        void getCode(BaseDialog dialog, String phone);
    }
}
