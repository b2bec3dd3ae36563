/*
 * Wraps a reply with an error code, a message and a Success flag. Success is its own JSON field
 * and is not worked out from the error code, so the two values are read independently of each
 * other.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class ReplyMessage extends Message {

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    public ReplyErrorCode getErrorCode() {
        return this.ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode value) {
        this.ErrorCode = value;
    }

    @SerializedName("errmsg")
    private String ErrorMessage;

    public String getErrorMessage() {
        return this.ErrorMessage;
    }

    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

    /**
     * Whether operation(method) is completed successfully or not
     */
    @SerializedName("Success")
    private Boolean Success;

    public Boolean getSuccess() {
        return this.Success;
    }

    public void setSuccess(Boolean value) {
        this.Success = value;
    }
}
