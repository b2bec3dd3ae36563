package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;

/**
 *    desc   : 隐私政策对话框: a {@link MessageDialog} whose message holds the agreement and privacy
 *             policy links. The caller's spans open them; confirm and cancel go to its listener.
 */
public class PrivacyMessageDialog {

    public static class Builder extends MessageDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }

    public interface OnListener extends MessageDialog.OnListener {
    }
}
