/*
 * Extends the shared BaseResult with a SendMailEntry that Gson fills from the "data" key. It
 * parcels itself by letting BaseResult read or write its own fields first and then the nested
 * entry.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * 设置已读返回数据
 */

public class SetMailReadData extends BaseResult {

    /**
     * reqId : 8171635528458
     * result : 0
     * data : {}
     */

    @SerializedName("data")
    SendMailEntry data;


    protected SetMailReadData(Parcel in) {
        // The superclass must consume its fields before data is read, matching the order in
        // writeToParcel; swapping either side would misalign every later read from the stream.
        super(in);
        data = in.readParcelable(SendMailEntry.class.getClassLoader());
    }



    public SendMailEntry getData() {
        return data;
    }

    public void setData(SendMailEntry data) {
        this.data = data;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "SetMailReadData{" +
                "data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the framework rebuilds instances and arrays of this subclass
     * rather than of BaseResult.
     */
    public static final Creator<SetMailReadData> CREATOR = new Creator<SetMailReadData>() {
        @Override
        public SetMailReadData createFromParcel(Parcel in) {
            return new SetMailReadData(in);
        }

        @Override
        public SetMailReadData[] newArray(int size) {
            return new SetMailReadData[size];
        }
    };

}
