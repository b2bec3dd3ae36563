package com.microsoft.baseframework.serviceapi.interceptor;

import com.microsoft.baseframework.account.LoginManager;

/**
 * Adds the token that the XiaoYing mall gave the signed-in user.
 */
public class XiaoYingMallHeaderInterceptor extends HeaderInterceptor {
    @Override
    protected String token() {
        return LoginManager.getXiaoYingMallToken();
    }
}
