package com.microsoft.baseframework.serviceapi.interceptor;

import com.microsoft.baseframework.account.LoginManager;

/**
 * Adds the token that the writing services gave the signed-in user.
 */
public class WritingHeaderInterceptor extends HeaderInterceptor {
    @Override
    protected String token() {
        return LoginManager.getmCurrentWritingToken();
    }
}
