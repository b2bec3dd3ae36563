/*
 * Carries the error code and message of a reply, taken by Gson from errcode and errmsg. isSuccess
 * reports whether the code is Ok, and the Parcelable methods write and read the two fields in the
 * same order.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultContract implements Parcelable {

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("errmsg")
    private String ErrorMessage;

    public ResultContract() {

    }

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * A null code, as when errcode is absent from the JSON, counts as failure.
     */
    public Boolean isSuccess() {
        return ErrorCode == ReplyErrorCode.Ok;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constant is stored by ordinal, not by getValue, so reordering ReplyErrorCode changes
        // what earlier parcels decode to; -1 marks null.
        dest.writeInt(this.ErrorCode == null ? -1 : this.ErrorCode.ordinal());
        dest.writeString(this.ErrorMessage);
    }

    protected ResultContract(Parcel in) {
        int tmpErrorCode = in.readInt();
        this.ErrorCode = tmpErrorCode == -1 ? null : ReplyErrorCode.values()[tmpErrorCode];
        this.ErrorMessage = in.readString();
    }

    public static final Creator<ResultContract> CREATOR = new Creator<ResultContract>() {
        @Override
        public ResultContract createFromParcel(Parcel source) {
            return new ResultContract(source);
        }

        @Override
        public ResultContract[] newArray(int size) {
            return new ResultContract[size];
        }
    };
}
