/*
 * Carries the "errcode" value of a server response and passes it through a Parcel as a single int.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T extends Parcelable> implements Parcelable {
    @SerializedName("errcode")
    int errcode;

    protected BaseResult(Parcel in) {
        // matches writeInt in writeToParcel
        errcode = in.readInt();
    }

    public BaseResult() {
    }

    /**
     * CREATOR is declared with the raw BaseResult type, so the objects it builds carry no type
     * argument.
     */
    public static final Creator<BaseResult> CREATOR = new Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel in) {
            return new BaseResult(in);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errcode);
    }

    /**
     * errcode is package-private, so classes in this package can read it directly as well as
     * through this getter.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
