/*
 * Holds a status result made of a code, an error code and an error message, which Gson fills from
 * the SerializedName keys and which passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order (code, errorCode,
 * errorMessage), because a Parcel carries no field names.
 */
package com.microsoft.baseframework.serviceapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.response.base.BaseLoginResponse;

public class EmsEntity implements Parcelable, BaseLoginResponse {
    @SerializedName("code")
    int code;
    @SerializedName("errorCode")
    int errorCode;
    @SerializedName("errorMessage")
    String errorMessage;

    @Override
    public String toString() {
        return "EmsEntity{" +
                "code=" + code +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * This is the only declared constructor, and its read order has to mirror writeToParcel
     * exactly, or the two ints and the string would land in the wrong fields.
     */
    protected EmsEntity(Parcel in) {
        code = in.readInt();
        errorCode = in.readInt();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<EmsEntity> CREATOR = new Creator<EmsEntity>() {
        @Override
        public EmsEntity createFromParcel(Parcel in) {
            return new EmsEntity(in);
        }

        @Override
        public EmsEntity[] newArray(int size) {
            return new EmsEntity[size];
        }
    };
}
