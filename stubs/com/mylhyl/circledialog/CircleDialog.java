// Stand-in for the circleDialog library's CircleDialog builder (not served here).
package com.mylhyl.circledialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/** Collects the parts of a dialog; {@link Builder#create()} turns them into a DialogFragment. */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        CharSequence title;
        CharSequence text;
        int bodyLayoutId;
        OnCreateBodyViewListener bodyListener;
        CharSequence positiveText;
        View.OnClickListener positiveListener;
        OnInputClickListener positiveInputListener;
        CharSequence negativeText;
        View.OnClickListener negativeListener;
        boolean hasInput;
        String inputText;
        int inputCounter;
        DialogInterface.OnDismissListener dismissListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setBodyView(int layoutId, OnCreateBodyViewListener listener) {
            this.bodyLayoutId = layoutId;
            this.bodyListener = listener;
            return this;
        }

        public Builder setPositive(CharSequence text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(CharSequence text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setInputText(String text) {
            this.hasInput = true;
            this.inputText = text;
            return this;
        }

        /** Limits the input to maxLength characters and shows how many are used. */
        public Builder setInputCounter(int maxLength) {
            this.hasInput = true;
            this.inputCounter = maxLength;
            return this;
        }

        public Builder setPositiveInput(CharSequence text, OnInputClickListener listener) {
            this.hasInput = true;
            this.positiveText = text;
            this.positiveInputListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public BaseCircleDialog create() {
            return BaseCircleDialog.newInstance(this);
        }

        public BaseCircleDialog show(FragmentManager manager) {
            return create().show(manager);
        }
    }
}
