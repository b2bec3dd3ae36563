/*
 * Carries the errcode of a response, read from the JSON key "errcode" by Gson. As a Parcelable it
 * writes and reads that single int.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T extends Parcelable> implements Parcelable{

    /**
     * errcode : 0
     */

    @SerializedName("errcode")
    int errcode;





    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
    }

    /**
     * Reads back the one int written by writeToParcel; a response parsed without errcode leaves it
     * at 0.
     */
    protected BaseResult(Parcel in) {
        this.errcode = in.readInt();
    }

    /**
     * Raw-typed CREATOR, so unparcelled objects come back as BaseResult without a type argument.
     */
    public static final Creator<BaseResult> CREATOR = new Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel source) {
            return new BaseResult(source);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };
}
