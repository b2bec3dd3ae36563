/*
 * Base result that Gson fills with an errcode and that can travel in a Parcel. Only errcode is
 * written and read here, so a subclass calls these super methods first and then handles its own
 * fields in the same order on both sides.
 */
package com.weldarix.qianfengapp.entity.base;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a plain BaseResult, so subclass fields are not restored unless the subclass
     * declares its own CREATOR.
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

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
