package com.weldarix.qianfengteacher.data.base;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every service reply, {"data", "errcode", "errmsg"}: the payload and the error
 * code and message, each absent when not given. The payload stays a JSON tree, so its numbers keep
 * their written form (1 stays 1, not 1.0) for the reply type that reads it.
 */
public class ServiceApiResponse {
    @SerializedName("data")
    private JsonElement data;

    @SerializedName("errcode")
    private Integer errorCode;

    @SerializedName("errmsg")
    private String errorMsg;

    public JsonElement getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
