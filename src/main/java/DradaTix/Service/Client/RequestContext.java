/*
 * Bundles the identifiers and send time that go out with a client request (user, request, caller
 * message, session and app key) under the short JSON keys "uid", "rid", "mid", "sid", "appKey" and
 * "ot". It is a plain holder with getters and setters and no validation, so whoever fills it has
 * to keep the request and message ids unique.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Every field starts as null and stays null until it is set.
 */
public class RequestContext {

    /*
     * 用户唯一标识
     */
    @SerializedName("uid")
    private String UserId;

    /**
     * 调用者唯一标识，必须唯一，用来获取REST返回结果
     */
    @SerializedName("rid")
    private String RequestId;

    /**
     * 调用者唯一标识，必须唯一，用来获取服务器异步回调结果
     */
    @SerializedName("mid")
    private String CallerMessageId;

    /**
     * 调用SessionService时获取到的当前SessionId
     */
    @SerializedName("sid")
    private String SessionId;

    /**
     * AppKey
     */
    @SerializedName("appKey")
    private String AppKey;

    /**
     * 发送时间
     */
    @SerializedName("ot")
    private Date OccurTime;

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getCallerMessageId() {
        return CallerMessageId;
    }

    public void setCallerMessageId(String callerMessageId) {
        CallerMessageId = callerMessageId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public Date getOccurTime() {
        return OccurTime;
    }

    public void setOccurTime(Date occurTime) {
        OccurTime = occurTime;
    }
}
