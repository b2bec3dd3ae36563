/*
 * Carries the errcode of a JSON response filled in by Gson, and parcels it as a single int so it
 * can be passed between Android components.
 */
package com.weldarix.qianfengteacher.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T extends Parcelable> implements Parcelable {

    @SerializedName("errcode")
    int errcode;


    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A subclass must read its own
     * fields after calling this constructor.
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
     * The creator uses the raw type, so a Parcel yields a BaseResult with no type argument.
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
