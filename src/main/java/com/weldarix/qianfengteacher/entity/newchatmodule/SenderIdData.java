/*
 * Extends BaseResult with a list of sender id strings, which Gson reads from senderIdList. Unlike
 * the typed lists in the sibling response classes, this list is parceled with writeList, which
 * tags each element with its value type, and is read back with readArrayList.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

import java.util.List;

public class SenderIdData extends BaseResult {
    @SerializedName("senderIdList")
    List<String> senderIdList;

    /**
     * Prints only the id list and leaves out the BaseResult fields.
     */
    @Override
    public String toString() {
        return "SenderIdData{" +
                "senderIdList=" + senderIdList +
                '}';

    }

    public List<String> getSenderIdList() {
        return senderIdList;
    }

    public void setSenderIdList(List<String> senderIdList) {
        this.senderIdList = senderIdList;
    }

    protected SenderIdData(Parcel in) {
        super(in);
        // readArrayList returns a raw ArrayList, which is assigned here without any check on its
        // elements. A null list written by writeList comes back as null.
        senderIdList = in.readArrayList(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(senderIdList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SenderIdData> CREATOR = new Parcelable.Creator<SenderIdData>() {
        @Override
        public SenderIdData createFromParcel(Parcel in) {
            return new SenderIdData(in);
        }

        @Override
        public SenderIdData[] newArray(int size) {
            return new SenderIdData[size];
        }
    };
}
