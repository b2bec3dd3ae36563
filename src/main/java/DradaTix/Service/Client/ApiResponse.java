/*
 * Holds the envelope of a server reply, as Gson maps it from JSON: an error code and message, a
 * success flag, a data body and a request id.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    // 请求结果的返回码
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    // 请求结果的描述文本
    @SerializedName("errmsg")
    private String ErrorMessage;

    @SerializedName("Success")
    private Boolean Success;

    // 返回数据的体
    @SerializedName("")
    private Object Data;

    @SerializedName("RequestId")
    private String RequestId;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode code) {
        this.ErrorCode = code;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String msg) { ErrorMessage = msg; }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) { Data = data; }

    public String getRequestId() { return RequestId; }

    public void setRequestId(String id) { RequestId = id; }

    /**
     * Success is derived from ErrorCode alone: true only when it equals ReplyErrorCode.Ok, and
     * false for any other code or for null; the Success field is not read here.
     */
    public Boolean isSuccess() { return ErrorCode == ReplyErrorCode.Ok; }
}
