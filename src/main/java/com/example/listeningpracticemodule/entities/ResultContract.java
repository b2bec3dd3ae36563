/*
 * The reply envelope with an error code and message from the JSON keys errcode and errmsg.
 * isSuccess checks the code. Parcelling stores the code by its position in the enum, not by its
 * numeric value.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultContract  implements Parcelable {
    public ResultContract() {
    }

    /**
     * 错误码
     */
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    /**
     * 错误信息
     */
    @SerializedName("errmsg")
    private String ErrorMessage;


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
     * True only for Ok. A null code, for example when errcode is absent, counts as failure. The
     * result is never null, because == yields a boolean.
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
        // Writes the ordinal, so NotFound goes as 4, not 404. Reordering ReplyErrorCode constants
        // changes which constant an ordinal restores.
        dest.writeInt(this.ErrorCode == null ? -1 : this.ErrorCode.ordinal());
        dest.writeString(this.ErrorMessage);
    }

    protected ResultContract(Parcel in) {
        int tmpErrorCode = in.readInt();
        // -1 restores null; any other value indexes ReplyErrorCode.values().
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
