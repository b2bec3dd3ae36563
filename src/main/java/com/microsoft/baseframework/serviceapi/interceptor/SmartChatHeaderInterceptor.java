package com.microsoft.baseframework.serviceapi.interceptor;

import com.microsoft.baseframework.account.LoginManager;

/**
 * Adds the token that the smart chat service gave the signed-in user.
 */
public class SmartChatHeaderInterceptor extends HeaderInterceptor {
    @Override
    protected String token() {
        return LoginManager.getmCurrentSmartChatToken();
    }
}
