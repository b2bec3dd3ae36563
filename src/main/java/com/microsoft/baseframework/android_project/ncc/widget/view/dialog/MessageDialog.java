package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.microsoft.baseframework.R;

/**
 *    desc   : 消息对话框. The message may carry clickable spans, such as links to an agreement;
 *             the caller handles their clicks.
 */
public class MessageDialog {

    public static class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.base_dialog_message);
            mMessageView = findViewById(R.id.tv_base_message_message);
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setMessageSpannableString(SpannableStringBuilder text) {
            return setMessage(text);
        }
    }

    public interface OnListener extends CommonDialog.OnListener {
    }
}
