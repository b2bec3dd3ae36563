/*
 * Top level of the mail list response. BaseResult carries the common result fields, and the JSON
 * "data" object becomes a GetMailListEntries holding the mails as SendMailEntity items.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class GetMailListData extends BaseResult {

    public GetMailListEntries getData() {
        return data;
    }

    public void setData(GetMailListEntries data) {
        this.data = data;
    }

    @SerializedName("data")
    GetMailListEntries data;

    /**
     * Reads the base fields first and the nested list holder second, the same order writeToParcel
     * uses. GetMailListEntries' class loader resolves the stored class.
     */
    protected GetMailListData(Parcel in) {
        super(in);
        data = in.readParcelable(GetMailListEntries.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }


    public static final Creator<GetMailListData> CREATOR = new Creator<GetMailListData>() {
        @Override
        public GetMailListData createFromParcel(Parcel in) {
            return new GetMailListData(in);
        }

        @Override
        public GetMailListData[] newArray(int size) {
            return new GetMailListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
