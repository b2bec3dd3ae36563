/*
 * Extends Message with a success flag, an error code and an error message, mapped from "Success",
 * "errcode" and "errmsg". Unlike ResultContract, success is read as its own field rather than
 * derived from the code.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class ReplyMessage extends Message {

    @SerializedName("Success")
    private Boolean Success;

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

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }
}
