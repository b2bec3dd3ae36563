/*
 * Receives the server's reply to a homework insert. Gson fills it from the annotated keys: an
 * error code and message, the new homework id, a request id and an untyped data slot. Callers test
 * the outcome with isSuccess, which looks only at the error code.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class InsertHomeworkResponse {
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

    public Object getData() {
        return Data;
    }

    public void setData(Object value) {
        this.Data = value;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String value) {
        this.RequestId = value;
    }

    /**
     * Check if Task Operation was done successfully.
     */
    public Boolean isSuccess() {
        // Returns true only when the code equals ReplyErrorCode.Ok. A reply without "errcode"
        // leaves ErrorCode null, so this returns false rather than throwing.
        return ErrorCode == ReplyErrorCode.Ok;
    }

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("errmsg")
    private String ErrorMessage;

    /**
     * Read from the key "homeworkId"; it stays null if the reply omits it.
     */
    @SerializedName("homeworkId")
    private String homeworkId;

    @SerializedName("")
    private Object Data;

    @SerializedName("RequestId")
    private String RequestId;

    @SerializedName("Success")
    private Boolean Success;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
