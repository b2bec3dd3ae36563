/*
 * Base response entity holding the server's errcode, mapped from JSON by Gson and written to a
 * Parcel as a single int. Subclasses call super first, so errcode always comes before their own
 * fields in the parcel.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T extends Parcelable> implements Parcelable {
    @SerializedName("errcode")
    int errcode;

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
     * Builds a plain BaseResult, so each subclass needs its own CREATOR to be read back as its own
     * type.
     */
    public static final Creator<BaseResult> CREATOR = new Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel in) {
            return new BaseResult<>(in);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
