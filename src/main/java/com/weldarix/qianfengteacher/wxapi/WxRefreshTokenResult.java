/*
 * Holds the reply of the oauth2/refresh_token call. Gson maps the JSON keys named in the
 * annotations onto the fields, and the inherited errcode lets wxRequestWrapper reject failed
 * replies. As a Parcelable it writes the base fields first and then its own.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxRefreshTokenResult extends WxBaseResult {

    @SerializedName(value = "access_token")
    private String AccessToken;

    @SerializedName(value = "expires_in")
    private int ExpiresIn;

    @SerializedName(value = "refresh_token")
    private String RefreshToken;

    @SerializedName(value = "openid")
    private String OpenId;

    @SerializedName(value = "scope")
    private String Scope;

    /**
     * Starts empty, with null strings and ExpiresIn at 0, until Gson or the setters fill it.
     */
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
        // The order is base fields, then AccessToken, ExpiresIn, RefreshToken, OpenId and Scope;
        // the Parcel constructor must read in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.AccessToken);
        dest.writeInt(this.ExpiresIn);
        dest.writeString(this.RefreshToken);
        dest.writeString(this.OpenId);
        dest.writeString(this.Scope);
    }

    protected WxRefreshTokenResult(Parcel in) {
        // super(in) consumes errcode and errmsg first, which leaves the parcel positioned at
        // AccessToken.
        super(in);
        this.AccessToken = in.readString();
        this.ExpiresIn = in.readInt();
        this.RefreshToken = in.readString();
        this.OpenId = in.readString();
        this.Scope = in.readString();
    }

    /**
     * Hides the base CREATOR, so unparcelling this class yields a WxRefreshTokenResult with all
     * seven fields.
     */
    public static final Parcelable.Creator<WxRefreshTokenResult> CREATOR = new Parcelable.Creator<WxRefreshTokenResult>() {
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
