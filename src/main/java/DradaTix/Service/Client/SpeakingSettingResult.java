/*
 * SpeakingSetting reply that also carries an error code under errcode and an error message under
 * errmsg, so one object holds both the settings and the reply status.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSettingResult extends SpeakingSetting {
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
