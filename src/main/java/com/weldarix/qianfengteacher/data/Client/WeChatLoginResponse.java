/*
 * Extends the login response with wechat_* fields: access and refresh tokens, expiry, open id,
 * scope, union id, end time and an error code. Every field is a String marked @Expose, and the
 * getters and setters only store and return values.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.LoginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeChatLoginResponse extends LoginResponse {

    public String getWechatAccessToken() {
        return wechatAccessToken;
    }

    public void setWechatAccessToken(String wechatAccessToken) {
        this.wechatAccessToken = wechatAccessToken;
    }

    public String getWechatExpiresIn() {
        return wechatExpiresIn;
    }

    public void setWechatExpiresIn(String wechatExpiresIn) {
        this.wechatExpiresIn = wechatExpiresIn;
    }

    public String getWechatRefreshToken() {
        return wechatRefreshToken;
    }

    public void setWechatRefreshToken(String wechatRefreshToken) {
        this.wechatRefreshToken = wechatRefreshToken;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getWechatScope() {
        return wechatScope;
    }

    public void setWechatScope(String wechatScope) {
        this.wechatScope = wechatScope;
    }

    public String getWechatUnionid() {
        return wechatUnionid;
    }

    public void setWechatUnionid(String wechatUnionid) {
        this.wechatUnionid = wechatUnionid;
    }

    public String getWechatEndTime() {
        return wechatEndTime;
    }

    public void setWechatEndTime(String wechatEndTime) {
        this.wechatEndTime = wechatEndTime;
    }

    public String getWechatErrcode() {
        return wechatErrcode;
    }

    public void setWechatErrcode(String wechatErrcode) {
        this.wechatErrcode = wechatErrcode;
    }

    @Expose
    @SerializedName("wechat_access_token")
    private String wechatAccessToken;


    /**
     * The expiry is kept as a String, as are the end time and error code, so any arithmetic or
     * comparison needs parsing first.
     */
    @Expose
    @SerializedName("wechat_expires_in")
    private String wechatExpiresIn;

    @Expose
    @SerializedName("wechat_refresh_token")
    private String wechatRefreshToken;

    @Expose
    @SerializedName("wechat_openid")
    //用户等的唯一标识
    private String wechatOpenid;

    @Expose
    @SerializedName("wechat_scope")
    private String wechatScope;
    @Expose
    //微信开放平台账号唯一标识
    @SerializedName("wechat_unionid")
    private String wechatUnionid;


    @Expose
    @SerializedName("wechat_end_time")
    private String wechatEndTime;

    /**
     * Stored as received under "wechat_errcode"; it is null when the JSON key is absent or null.
     */
    @Expose
    @SerializedName("wechat_errcode")
    private String wechatErrcode;

    
}
