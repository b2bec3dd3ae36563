package com.microsoft.baseframework.android_project.ncc.other;

import com.microsoft.baseframework.application.BaseFrameworkApplication;

/**
 *    desc   : App 配置管理类
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * 获取当前应用的包名, the one the app is installed under.
     */
    public static String getPackageName() {
        return BaseFrameworkApplication.getAppContext().getPackageName();
    }
}
