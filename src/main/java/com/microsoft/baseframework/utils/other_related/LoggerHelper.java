/*
 * Wraps android.util.Log's five levels behind one static switch: each method forwards tag and
 * message to the matching Log call only while isDebuggable is true, so clearing the flag once
 * silences every call made through this class.
 */
package com.microsoft.baseframework.utils.other_related;

import android.util.Log;

public class LoggerHelper {
    //flag for logger
    public static boolean isDebuggable = true;

    public static void setIsDebuggable(boolean isDebuggable) {
        LoggerHelper.isDebuggable = isDebuggable;
    }

    public static void i(String tag,String msg){
        if (!isDebuggable)
            return;
        Log.i(tag, msg);
    }

    public static void d(String tag,String msg){
        if (!isDebuggable)
            return;
        Log.d(tag, msg);
    }

    public static void w(String tag,String msg){
        if (!isDebuggable)
            return;
        Log.w(tag, msg);
    }

    public static void e(String tag,String msg){
        if (!isDebuggable)
            return;
        Log.e(tag, msg);
    }

    public static void v(String tag,String msg){
        if (!isDebuggable)
            return;
        Log.v(tag, msg);
    }
}
