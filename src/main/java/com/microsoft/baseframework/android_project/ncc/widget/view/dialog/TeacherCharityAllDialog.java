package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.microsoft.baseframework.R;

/**
 *    desc   : 教师端公益实验生说明对话框. Each section with empty text stays hidden.
 */
public class TeacherCharityAllDialog {

    public static class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;
        private final TextView mTitleCenterView;
        private final TextView mUnderTitleCenterView;
        private final TextView mExplainView;
        private final TextView mCompanyOneView;
        private final TextView mCompanyTwoView;
        private final TextView mDateView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.base_dialog_teacher_charity);
            mMessageView = findViewById(R.id.tv_base_charity_message);
            mTitleCenterView = findViewById(R.id.tv_base_charity_title_center);
            mUnderTitleCenterView = findViewById(R.id.tv_base_charity_under_title_center);
            mExplainView = findViewById(R.id.tv_base_charity_explain);
            mCompanyOneView = findViewById(R.id.tv_base_charity_company_one);
            mCompanyTwoView = findViewById(R.id.tv_base_charity_company_two);
            mDateView = findViewById(R.id.tv_base_charity_date);
        }

        public Builder setMessage(CharSequence text) {
            return show(mMessageView, text);
        }

        public Builder setTitleCenterMessage(String text) {
            return show(mTitleCenterView, text);
        }

        public Builder setContentUnderTitleCenterMessage(String text) {
            return show(mUnderTitleCenterView, text);
        }

        public Builder setExplainText(String text) {
            return show(mExplainView, text);
        }

        public Builder setCompanyOne(String text) {
            return show(mCompanyOneView, text);
        }

        public Builder setCompanyTwo(String text) {
            return show(mCompanyTwoView, text);
        }

        public Builder setDate(String text) {
            return show(mDateView, text);
        }

        private Builder show(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }
    }

    public interface OnListener extends CommonDialog.OnListener {
    }
}
