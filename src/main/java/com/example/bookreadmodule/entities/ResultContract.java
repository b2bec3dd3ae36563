/*
 * Base reply that carries an error code and a message, read from JSON by Gson and passed between
 * components as a Parcelable; subclasses add to both its fields and its parcel layout.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultContract implements Parcelable {
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;
    @SerializedName("errmsg")
    private String ErrorMessage;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode value) {
        ErrorCode = value;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String value) {
        ErrorMessage = value;
    }




    public ResultContract() {
    }

    /**
     * True only for ReplyErrorCode.Ok; a null code, as when errcode is absent from the JSON, gives
     * false.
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
        // The enum travels as its ordinal, with -1 for null; NotFound, for example, is written as
        // 4, not 404, so reordering the constants changes what existing parcels decode to.
        dest.writeInt(this.ErrorCode == null ? -1 : this.ErrorCode.ordinal());
        dest.writeString(this.ErrorMessage);
    }

    protected ResultContract(Parcel in) {
        // Must mirror writeToParcel, reading the int first and then the message; subclasses read
        // their own fields only after super(in).
        int tmpErrorCode = in.readInt();
        this.ErrorCode = tmpErrorCode == -1 ? null : ReplyErrorCode.values()[tmpErrorCode];
        this.ErrorMessage = in.readString();
    }

    public static final Parcelable.Creator<ResultContract> CREATOR = new Parcelable.Creator<ResultContract>() {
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
