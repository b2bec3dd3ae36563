/*
 * Holds a generic API reply mapped from JSON by Gson: a success flag, an error code and message,
 * an untyped payload and a request id.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("Success")
    private Boolean Success;

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("errmsg")
    private String ErrorMessage;

    @SerializedName("")
    private Object Data;

    @SerializedName("RequestId")
    private String RequestId;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode code) {
        ErrorCode = code;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    /**
     * Works out success from the error code alone. It returns true only when ErrorCode equals
     * ReplyErrorCode.Ok, and the Success field takes no part in the result.
     */
    public Boolean isSuccess() {
        return ErrorCode == ReplyErrorCode.Ok;
    }
}
