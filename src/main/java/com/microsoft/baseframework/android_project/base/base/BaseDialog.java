package com.microsoft.baseframework.android_project.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.microsoft.baseframework.R;

/**
 *    desc   : Dialog 基类. A Builder collects the content view and window settings, and create()
 *             builds the dialog from them.
 */
public class BaseDialog extends AppCompatDialog {

    private View mContentView;

    public BaseDialog(Context context) {
        this(context, R.style.BaseUiDialogStyle);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    /**
     * The view the Builder set, or null before one was set.
     */
    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle = -1;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(mContext).inflate(id, null, false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        /**
         * Not cancelable also means an outside touch does not close the dialog.
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        /**
         * @param id a window animation style, such as {@link
         *           com.microsoft.baseframework.android_project.base.action.AnimAction#ANIM_BOTTOM}
         */
        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            Window window = mDialog.getWindow();
            if (window != null) {
                if (mAnimStyle != -1) {
                    window.setWindowAnimations(mAnimStyle);
                }
                if (mBackgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return mDialog;
        }

        /**
         * Builds the dialog on the first call and shows it.
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public Context getContext() {
            return mContext;
        }

        public View getContentView() {
            return mContentView;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /**
         * Looks the view up in the content view, so setContentView must come first.
         */
        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return mContentView.findViewById(id);
        }

        @NonNull
        protected LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(mContext);
        }
    }
}
