// Stand-in for the tinyutils library's LogUtils (not served here): writes to android.util.Log.
package com.tinytongtong.tinyutils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
