package com.microsoft.baseframework.utils.other_related;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size, and (from DpOrPxUtils) dp and pixel conversion.
 */
public class DisplayUtil extends DpOrPxUtils {
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
