/*
 * Holds an error code, typed as the ReplyErrorCode enum, and a free-text error message. Gson maps
 * them to the capitalised JSON keys "ErrorCode" and "ErrorMessage".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class IResultContract {
    /**
     * Error code.
     */
    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode value) {
        this.ErrorCode = value;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

    @SerializedName("ErrorCode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("ErrorMessage")
    private String ErrorMessage;
}
