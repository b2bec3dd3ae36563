/*
 * Plan response combining every RecitingPlan field with an error code and message. Gson fills all
 * of these from one JSON object, using the keys errcode and errmsg for the two additions.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanResult extends RecitingPlan {
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }
    public void setErrorCode(ReplyErrorCode errorCode) {
        ErrorCode = errorCode;
    }

    @SerializedName("errmsg")
    private String ErrorMessage;

    public String getErrorMessage() {
        return ErrorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
