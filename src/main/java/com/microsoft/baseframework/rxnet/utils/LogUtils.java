package com.microsoft.baseframework.rxnet.utils;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;

/**
 * The log of RxNet, under one tag.
 */
public class LogUtils {
    private static final String TAG = "RxNet";

    public static void d(String msg) {
        LoggerHelper.d(TAG, msg);
    }
}
