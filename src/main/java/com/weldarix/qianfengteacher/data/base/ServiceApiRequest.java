/*
 * Wraps a request payload for Gson, with the service version and request time under the short keys
 * v and ts and the payload under data.
 */
package com.weldarix.qianfengteacher.data.base;

import com.google.gson.annotations.SerializedName;

public class ServiceApiRequest<T> {
    @SerializedName("v")
    private String serviceVersion;

    @SerializedName("ts")
    private String requestTime;

    @SerializedName("data")
    private T data;

    public ServiceApiRequest(String serviceVersion, String requestTime, T body) {
        this.serviceVersion = serviceVersion;
        this.requestTime = requestTime;
        this.data = body;
    }
}
