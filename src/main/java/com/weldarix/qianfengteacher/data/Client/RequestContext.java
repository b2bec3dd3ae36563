package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Request context
 */
public class RequestContext {

    /**
     * During the second conversation, conversations sources can back conversations contexts, that, it
     * remembers what the conversations participants are talking about
     */
    @SerializedName("sid")
    private String SessionId;

    public String getSessionId() {
        return this.SessionId;
    }

    public void setSessionId(String value) {
        this.SessionId = value;
    }

    /**
     * A request triggered by an action of a participant user is traceable in the server
     */
    @SerializedName("rid")
    private String RequestId;

    public String getRequestId() {
        return this.RequestId;
    }

    public void setRequestId(String value) {
        this.RequestId = value;
    }

    /**
     * when system messages trigger other actions, the messages mark its caller uuids. it is used to trace
     * up messages triggers effects
     */
    @SerializedName("mid")
    private String CallerMessageId;

    public String getCallerMessageId() {
        return this.CallerMessageId;
    }

    public void setCallerMessageId(String value) {
        this.CallerMessageId = value;
    }

    /**
     * 登录后用户唯一 id
     */
    @SerializedName("uid")
    private String UserId;

    public String getUserId() {
        return this.UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    /**
     * 服务调用凭证
     */
    @SerializedName("appKey")
    private String AppKey;

    public String getAppKey() {
        return this.AppKey;
    }

    public void setAppKey(String value) {
        this.AppKey = value;
    }

    /**
     * When a cascaded messages triggers, their creation time might be same, so they need the occur times to
     * sort them
     */
    @SerializedName("ot")
    private Date OccurTime;

    public Date getOccurTime() {
        return this.OccurTime;
    }

    public void setOccurTime(Date value) {
        this.OccurTime = value;
    }
}
