/*
 * Adds an error code (key errcode) and an error message (key errmsg) to the settings fields, so
 * one JSON reply can carry both the settings and an error status.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSettingResult extends SpeakingSetting {

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("errmsg")
    private String ErrorMessage;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode _error) {
        ErrorCode = _error;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String _message) {
        ErrorMessage = _message;
    }
}
