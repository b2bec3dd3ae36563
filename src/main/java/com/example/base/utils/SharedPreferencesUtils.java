/*
 * Holds one lazily created instance that opens a private SharedPreferences file by name through
 * the application context. The file opened most recently is kept in a shared field.
 */
package com.example.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.baseframework.application.BaseFrameworkApplication;

public class SharedPreferencesUtils {
    private SharedPreferencesUtils() {
    }

    private static final String TAG = "SharedPreferencesUtils";

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * then.
     */
    private static class SingletonHolder {
        private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();
    }

    public static SharedPreferencesUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    /**
     * Each call replaces the stored prefs, so callers that share the singleton see whichever file
     * was opened last.
     */
    public SharedPreferences initPreferences(String fileName) {
        prefs = BaseFrameworkApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs;
    }

}
