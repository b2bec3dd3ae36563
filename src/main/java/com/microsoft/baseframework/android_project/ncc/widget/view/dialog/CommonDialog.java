package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 项目通用 Dialog 布局: a title, a content area and a cancel and a confirm button.
 *             A button click closes the dialog first and then calls the listener.
 */
public class CommonDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> implements View.OnClickListener {

        private final TextView mTitleView;
        private final FrameLayout mContainerLayout;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_common);
            mTitleView = findViewById(R.id.tv_base_dialog_title);
            mContainerLayout = findViewById(R.id.fl_base_dialog_container);
            mCancelView = findViewById(R.id.tv_base_dialog_cancel);
            mLineView = findViewById(R.id.v_base_dialog_line);
            mConfirmView = findViewById(R.id.tv_base_dialog_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * Puts a layout of the subclass into the content area, below the title.
         */
        @SuppressWarnings("unchecked")
        public B setCustomView(@LayoutRes int id) {
            View view = getLayoutInflater().inflate(id, mContainerLayout, false);
            mContainerLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (B) this;
        }

        /**
         * Null or empty text hides the title.
         */
        @SuppressWarnings("unchecked")
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * Null or empty text hides the cancel button, so only confirm is left.
         */
        @SuppressWarnings("unchecked")
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCancelInvisible() {
            return setCancel(null);
        }

        @SuppressWarnings("unchecked")
        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setConfirmColor(@ColorInt int color) {
            mConfirmView.setTextColor(color);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(OnListener listener) {
            mListener = listener;
            return (B) this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (view == mConfirmView) {
                onConfirm();
            } else if (view == mCancelView) {
                onCancel();
            }
        }

        /**
         * Called after the confirm button closed the dialog. Builders whose listener takes more
         * than the dialog override this.
         */
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }

        /**
         * Called after the cancel button closed the dialog.
         */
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
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
