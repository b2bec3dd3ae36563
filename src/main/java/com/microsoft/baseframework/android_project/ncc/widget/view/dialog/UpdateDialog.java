/*
 * Builds the notice dialog from one fixed layout. The Builder's constructor sets the layout, looks
 * up its seven views and listens to the action and close buttons itself. Each setter changes one
 * view and returns the Builder for chaining, and onClick routes the two buttons. The setters only
 * touch views, so they can be called in any order after construction.
 */
package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;

/**
 *    desc   : 升级对话框 (also used for other notices): a picture, a subtitle, the notes and one
 *             action button. The action goes to the listener and leaves the dialog open; the
 *             listener closes it. The close button only closes it.
 */
public class UpdateDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final ImageView mImageView;
        private final TextView mSubTitleView;
        private final TextView mTitleView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The layout goes in first because every findViewById below searches it.
            setContentView(R.layout.base_dialog_update);
            mImageView = findViewById(R.id.iv_base_update_image);
            mSubTitleView = findViewById(R.id.tv_base_update_subtitle);
            mTitleView = findViewById(R.id.tv_base_update_title);
            mContentView = findViewById(R.id.tv_base_update_content);
            mProgressView = findViewById(R.id.pb_base_update_progress);
            mUpdateView = findViewById(R.id.tv_base_update_update);
            mCloseView = findViewById(R.id.tv_base_update_close);
            // One listener serves both buttons; onClick tells them apart by comparing the clicked
            // view with the stored fields.
            mUpdateView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
        }

        /** 设置更新日志 */
        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        public Builder setUpdateContentCenter() {
            mContentView.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder setUpdateTitleVisible(boolean visible) {
            // GONE rather than INVISIBLE, so a hidden title or progress bar also gives up its
            // space in the layout.
            mTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setProgressBarVisible(boolean visible) {
            mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setTopMessageSubTitleStyle(CharSequence text) {
            mSubTitleView.setText(text);
            // Giving a subtitle also shows its view; nothing in this builder hides it again.
            mSubTitleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setUpdateImageView(@DrawableRes int id) {
            mImageView.setImageResource(id);
            mImageView.setVisibility(View.VISIBLE);
            return this;
        }

        /** 设置按钮文本 */
        public Builder setUpdateIconText(CharSequence text) {
            mUpdateView.setText(text);
            return this;
        }

        public Builder setOnListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The close button dismisses even when no listener is set; the action button with no
            // listener does nothing and the dialog stays up.
            if (view == mCloseView) {
                dismiss();
            } else if (view == mUpdateView && mListener != null) {
                // The dialog is not dismissed here, so the listener decides whether to close it
                // through the dialog it is handed.
                mListener.onConfirm(getDialog());
            }
        }

        public interface OnListener {

            /**
             * 点击按钮时回调
             */
            void onConfirm(BaseDialog dialog);
        }
    }
}
