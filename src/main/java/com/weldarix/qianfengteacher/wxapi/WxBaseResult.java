/*
 * Carries the errcode and errmsg fields shared by WeChat API replies, filled by Gson, and lets
 * them travel between Android components as a Parcelable.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxBaseResult implements Parcelable {
    @SerializedName(value = "errcode")
    private int ErrorCode;
    @SerializedName(value = "errmsg")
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
        // Subclasses call this first, so these two values always lead the parcel, the int before
        // the string.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMessage);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; changing one side without the other shifts
     * every later field.
     */
    protected WxBaseResult(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMessage = in.readString();
    }

    /**
     * Builds a plain WxBaseResult; subclasses declare their own CREATOR to get their own type
     * back.
     */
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
