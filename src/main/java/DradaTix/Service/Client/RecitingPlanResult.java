/*
 * Adds the reply's error code and message, read from the JSON keys "errcode" and "errmsg", on top
 * of whatever RecitingPlan holds; it declares no parcelling of its own.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanResult extends RecitingPlan {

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
}
