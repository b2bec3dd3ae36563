/*
 * Holds one login-flow reply as Gson fills it from JSON and carries it between Android components
 * as a Parcel. Gson sets the fields by their SerializedName keys, and the setters let callers
 * change them after parsing. writeToParcel flattens the three fields, and CREATOR rebuilds an
 * object through the Parcel constructor, so both must keep the same field order.
 */
package com.microsoft.baseframework.serviceapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.response.base.BaseLoginResponse;

/**
 * Login-flow response carrying userId plus the error pair. errorCode stays 0 when its key is
 * missing from the JSON.
 */
public class VerifyCaptcha implements Parcelable, BaseLoginResponse {
    @SerializedName("userId")
    String userId;
    @SerializedName("errorCode")
    int errorCode;
    @SerializedName("errorMessage")
    String errorMessage;

    /**
     * Order must mirror writeToParcel: userId, errorCode, errorMessage. A null userId or
     * errorMessage reads back as null.
     */
    protected VerifyCaptcha(Parcel in) {
        userId = in.readString();
        errorCode = in.readInt();
        errorMessage = in.readString();
    }

    @Override
    public String toString() {
        // A null string prints as the text null inside quotes, so a missing userId shows as
        // userId='null'.
        return "VerifyCaptcha{" +
                "userId='" + userId + '\'' +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same position.
        dest.writeString(userId);
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<VerifyCaptcha> CREATOR = new Creator<VerifyCaptcha>() {
        @Override
        public VerifyCaptcha createFromParcel(Parcel in) {
            return new VerifyCaptcha(in);
        }

        @Override
        public VerifyCaptcha[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new VerifyCaptcha[size];
        }
    };
}
