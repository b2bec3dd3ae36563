package com.microsoft.baseframework.utils.internet_related;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that the services share, so that they share its connection pool and
 * threads; a service that needs its own interceptors builds on it with newBuilder().
 */
public class OkHttpClientHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
