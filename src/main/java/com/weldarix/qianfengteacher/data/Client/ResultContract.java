/*
 * Carries an error code and message as the Parcelable base of result types.
 * RecitingWordSearchResult calls both writeToParcel and the Parcel constructor through super
 * first, so these two fields lead its parcel.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Return a replyMessage and data tuple
 */
public class ResultContract implements Parcelable {

    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    public ReplyErrorCode getErrorCode() {
        return this.ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode value) {
        this.ErrorCode = value;
    }

    @SerializedName("errmsg")
    private String ErrorMessage;

    public String getErrorMessage() {
        return this.ErrorMessage;
    }

    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

    public ResultContract() {
    }

    /**
     * Compares the code with Ok by identity, so a null code or any other code gives false, and the
     * result is never null.
     */
    public Boolean isSuccess(){
        return this.getErrorCode() == ReplyErrorCode.Ok;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is stored by ordinal, not by getValue: NotFound is written as 4, not 404, and
        // null is written as -1.
        dest.writeInt(this.ErrorCode == null ? -1 : this.ErrorCode.ordinal());
        dest.writeString(this.ErrorMessage);
    }

    protected ResultContract(Parcel in) {
        int tmpErrorCode = in.readInt();
        this.ErrorCode = tmpErrorCode == -1 ? null : ReplyErrorCode.values()[tmpErrorCode];
        this.ErrorMessage = in.readString();
    }
}
