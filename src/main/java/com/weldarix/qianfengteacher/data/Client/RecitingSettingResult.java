/*
 * Settings reply: all RecitingSetting options plus an error code and message read from "errcode"
 * and "errmsg", so one JSON object carries both the settings and the request status.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSettingResult extends RecitingSetting {
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;
    @SerializedName("errmsg")
    private String ErrorMessage;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
