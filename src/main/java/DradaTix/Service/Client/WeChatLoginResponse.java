/*
 * Carries the WeChat login result on top of whatever LoginResponse already holds: the token,
 * expiry, refresh token, open and union ids, scope, end time and error code. Gson fills these from
 * the wechat_-prefixed JSON keys. Every field is a plain String with a getter and a setter and no
 * checks, so reading numbers or times out of them is left to the caller.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeChatLoginResponse extends LoginResponse{
    @Expose
    @SerializedName("wechat_access_token")
    private String wechatAccessToken;

    /**
     * This is kept as a String even though its key names a duration, so a JSON value of 7200
     * arrives as the text "7200" and must be parsed by whoever needs the number.
     */
    @Expose
    @SerializedName("wechat_expires_in")
    private String wechatExpiresIn;

    @Expose
    @SerializedName("wechat_refresh_token")
    private String wechatRefreshToken;

    @Expose
    @SerializedName("wechat_openid")
    private String wechatOpenid;

    @Expose
    @SerializedName("wechat_scope")
    private String wechatScope;

    @Expose
    @SerializedName("wechat_unionid")
    private String wechatUnionid;

    @Expose
    @SerializedName("wechat_end_time")
    private String wechatEndTime;

    @Expose
    @SerializedName("wechat_errcode")
    private String wechatErrcode;


    /**
     * Builds the text from this class's eight fields only. It does not call super.toString(), so
     * fields held by LoginResponse do not appear, and a null field prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "WeChatLoginResponse{" +
                "wechatAccessToken='" + wechatAccessToken + '\'' +
                ", wechatExpiresIn='" + wechatExpiresIn + '\'' +
                ", wechatRefreshToken='" + wechatRefreshToken + '\'' +
                ", wechatOpenid='" + wechatOpenid + '\'' +
                ", wechatScope='" + wechatScope + '\'' +
                ", wechatUnionid='" + wechatUnionid + '\'' +
                ", wechatEndTime='" + wechatEndTime + '\'' +
                ", wechatErrcode='" + wechatErrcode + '\'' +
                '}';
    }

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
}
