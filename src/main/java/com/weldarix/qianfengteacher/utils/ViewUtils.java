package com.weldarix.qianfengteacher.utils;

import android.view.View;

/**
 * Turns a view on or off: a disabled view is greyed out and takes no clicks.
 */
public class ViewUtils {

    public static void enableView(View view) {
        view.setEnabled(true);
        view.setClickable(true);
        view.setAlpha(1f);
    }

    public static void disableView(View view) {
        view.setEnabled(false);
        view.setClickable(false);
        view.setAlpha(0.5f);
    }
}
