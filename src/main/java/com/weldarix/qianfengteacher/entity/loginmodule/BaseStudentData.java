/*
 * Extends the shared BaseResult response with a data object holding a BaseStudentEntry, which Gson
 * reads from the data key. Parceling runs BaseResult's part first and then appends the nested
 * entry, so the Parcel holds the BaseResult fields, then the entry, which in turn holds the
 * student.
 */
package com.weldarix.qianfengteacher.entity.loginmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class BaseStudentData extends BaseResult {
    public BaseStudentEntry getData() {
        return data;
    }

    public void setData(BaseStudentEntry data) {
        this.data = data;
    }

    @SerializedName("data")
    BaseStudentEntry data;

    /**
     * super(in) has to run first because writeToParcel puts the BaseResult fields ahead of data in
     * the Parcel.
     */
    protected BaseStudentData(Parcel in) {
        super(in);
        data = in.readParcelable(BaseStudentEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseStudentData> CREATOR = new Parcelable.Creator<BaseStudentData>() {
        @Override
        public BaseStudentData createFromParcel(Parcel in) {
            return new BaseStudentData(in);
        }

        @Override
        public BaseStudentData[] newArray(int size) {
            return new BaseStudentData[size];
        }
    };
}
