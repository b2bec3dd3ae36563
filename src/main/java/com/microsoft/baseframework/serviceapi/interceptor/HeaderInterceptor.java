package com.microsoft.baseframework.serviceapi.interceptor;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.data.base.BaseConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token to every request as "Authorization: Bearer <token>". A request
 * made before sign-in goes out without it.
 */
public class HeaderInterceptor implements Interceptor {

    /** The token this service takes; the app's own services take the login token. */
    protected String token() {
        return LoginManager.getCurrentToken();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = token();
        Request request = chain.request();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", BaseConfig.SERVICE_HEAD_AUTH_PREFIX + token)
                .build());
    }
}
