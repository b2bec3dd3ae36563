package com.weldarix.qianfengteacher.data.base;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every service reply, {"data", "errcode", "errmsg"}: the payload and the error
 * code and message, each absent when not given.
 */
public class ServiceApiResponse {
    @SerializedName("data")
    private Object data;

    @SerializedName("errcode")
    private Integer errorCode;

    @SerializedName("errmsg")
    private String errorMsg;

    public Object getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
