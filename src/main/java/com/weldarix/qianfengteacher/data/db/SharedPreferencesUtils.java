/*
 * A single instance, created lazily by its holder class on the first getInstance call, that opens
 * a named private SharedPreferences file.
 */
package com.weldarix.qianfengteacher.data.db;

import android.content.SharedPreferences;

import com.microsoft.baseframework.application.BaseFrameworkApplication;

public class SharedPreferencesUtils {
    private static final String TAG = "SharedPreferencesUtils";

    private SharedPreferencesUtils() {
    }
    //单例模式
    public static SharedPreferencesUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private static class SingletonHolder {
        private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();
    }


    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    /**
     * 初始化共享参数
     * @param spFileKey
     */
    public SharedPreferences initPreferences(String spFileKey) {
        // Stores the opened file in prefs and returns it; each call replaces the file kept from
        // the last one, so the instance holds one file at a time.
        return prefs = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(spFileKey, 0);
    }



}
