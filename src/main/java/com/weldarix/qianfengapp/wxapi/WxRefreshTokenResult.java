/*
 * Reply to the oauth2/refresh_token call: Gson fills the token fields and the inherited error
 * fields, and WxCallService copies the new access and refresh tokens into the stored login info.
 * Parceling extends the parent's layout by appending five fields.
 */
package com.weldarix.qianfengapp.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxRefreshTokenResult extends WxBaseResult {

    @SerializedName("access_token")
    private String AccessToken;
    /**
     * A missing expires_in leaves this int at 0.
     */
    @SerializedName("expires_in")
    private int ExpiresIn;
    @SerializedName("refresh_token")
    private String RefreshToken;
    @SerializedName("openid")
    private String OpenId;
    @SerializedName("scope")
    private String Scope;

    public WxRefreshTokenResult() {
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public int getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getScope() {
        return Scope;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's errcode and errmsg go first, then these five fields in the same order the
        // Parcel constructor reads them; reordering either side shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.AccessToken);
        dest.writeInt(this.ExpiresIn);
        dest.writeString(this.RefreshToken);
        dest.writeString(this.OpenId);
        dest.writeString(this.Scope);
    }

    protected WxRefreshTokenResult(Parcel in) {
        // super(in) must consume the parent's two values before this class reads its own.
        super(in);
        this.AccessToken = in.readString();
        this.ExpiresIn = in.readInt();
        this.RefreshToken = in.readString();
        this.OpenId = in.readString();
        this.Scope = in.readString();
    }

    /**
     * This field hides WxBaseResult.CREATOR, so unparceling this class builds a
     * WxRefreshTokenResult rather than the base type.
     */
    public static final Creator<WxRefreshTokenResult> CREATOR = new Creator<WxRefreshTokenResult>() {
        @Override
        public WxRefreshTokenResult createFromParcel(Parcel source) {
            return new WxRefreshTokenResult(source);
        }

        @Override
        public WxRefreshTokenResult[] newArray(int size) {
            return new WxRefreshTokenResult[size];
        }
    };
}
