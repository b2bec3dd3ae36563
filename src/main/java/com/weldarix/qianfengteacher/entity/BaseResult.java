/*
 * Holds the errcode of a JSON response filled in by Gson, and passes it between Android components
 * as a Parcelable holding that single int.
 */
package com.weldarix.qianfengteacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult implements Parcelable {

    @SerializedName("errcode")
    int errcode;

    @Override
    public String toString() {
        return "BaseResult{" +
                "errcode=" + errcode +
                '}';
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * Reads the one int that writeToParcel writes. If fields are added, both methods must read and
     * write them in the same order, or values land in the wrong fields.
     */
    protected BaseResult(Parcel in) {
        errcode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to make
     * typed arrays of them.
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
}
