/*
 * Base shape of WeChat REST replies: Gson fills the errcode and errmsg fields, and
 * wxRequestWrapper reads the code to decide whether a reply succeeded. The class is also
 * Parcelable, so results can be placed in intents or bundles.
 */
package com.weldarix.qianfengapp.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @describe 微信rest访问返回所有结果的基类
 */

public class WxBaseResult implements Parcelable{

    /**
     * An int that stays 0 when the reply carries no errcode, and 0 is the value treated as
     * success.
     */
    @SerializedName("errcode")
    private int ErrorCode;
    @SerializedName("errmsg")
    private String ErrorMessage;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public WxBaseResult() {
    }

    public WxBaseResult(int errorCode, String errorMessage) {
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, because subclasses
        // append their own fields after these two.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMessage);
    }

    protected WxBaseResult(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMessage = in.readString();
    }

    public static final Parcelable.Creator<WxBaseResult> CREATOR = new Parcelable.Creator<WxBaseResult>() {
        @Override
        public WxBaseResult createFromParcel(Parcel source) {
            return new WxBaseResult(source);
        }

        @Override
        public WxBaseResult[] newArray(int size) {
            return new WxBaseResult[size];
        }
    };
}
