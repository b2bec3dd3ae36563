/*
 * Carries the error code and message that a reply reports, filled by Gson from the errcode and
 * errmsg keys, and lets callers test the outcome with isSuccess. The same two fields also pass
 * through an Android Parcel. They are written and read back in one fixed order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultContract implements Parcelable {
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    public ReplyErrorCode getErrorCode() { return ErrorCode; }
    public void setErrorCode(ReplyErrorCode errorCode) { ErrorCode = errorCode; }

    @SerializedName("errmsg")
    private String ErrorMessage;

    public String getErrorMessage() { return ErrorMessage; }
    public void setErrorMessage(String errorMessage) { ErrorMessage = errorMessage; }

    public ResultContract(){
    }

    /**
     * Compares by identity with Ok, so it returns false for a null ErrorCode as well as for every
     * other code.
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
        // The enum travels as its ordinal, with -1 standing for null. The Parcel constructor maps
        // it back through values(), so reordering the ReplyErrorCode constants changes what an
        // ordinal already in a parcel decodes to.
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
