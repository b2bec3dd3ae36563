/*
 * Top level of the class lookup response. BaseResult provides the common result fields, and the
 * JSON "data" object becomes a GetClassEntry pairing a class with its teacher.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * 获取班级信息第一层
 */
public class GetClassData extends BaseResult {
    public GetClassEntry getData() {
        return data;
    }

    public void setData(GetClassEntry data) {
        this.data = data;
    }

    @SerializedName("data")
    GetClassEntry data;

    /**
     * Reads the base fields through super before the nested entry, mirroring writeToParcel. The
     * class loader resolves the GetClassEntry class recorded in the parcel.
     */
    protected GetClassData(Parcel in) {
        super(in);
        data = in.readParcelable(GetClassEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }


    public static final Creator<GetClassData> CREATOR = new Creator<GetClassData>() {
        @Override
        public GetClassData createFromParcel(Parcel in) {
            return new GetClassData(in);
        }

        @Override
        public GetClassData[] newArray(int size) {
            return new GetClassData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
