package com.microsoft.baseframework.utils.internet_related;

import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that the services share, so that they share its connection pool and
 * threads. Its headers and timeouts are those of every service built on it: the signed-in user's
 * token (HeaderInterceptor), which the services that pass an empty token in the query rely on.
 */
public class OkHttpClientHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
