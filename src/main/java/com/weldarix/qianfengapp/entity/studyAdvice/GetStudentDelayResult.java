/*
 * Wraps the list of homework deadline extensions found under the JSON key "entries", each a
 * NewDelayInfo with a homework id and a new end time. The list is parceled as a typed list.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStudentDelayResult implements Parcelable {

    @SerializedName("entries")
    List<NewDelayInfo> newDelayInfoList;

    public List<NewDelayInfo> getNewDelayInfoList() {
        return newDelayInfoList;
    }

    public void setNewDelayInfoList(List<NewDelayInfo> newDelayInfoList) {
        this.newDelayInfoList = newDelayInfoList;
    }

    public static final Creator<GetStudentDelayResult> CREATOR = new Creator<GetStudentDelayResult>() {
        @Override
        public GetStudentDelayResult createFromParcel(Parcel in) {
            return new GetStudentDelayResult(in);
        }

        @Override
        public GetStudentDelayResult[] newArray(int size) {
            return new GetStudentDelayResult[size];
        }
    };

    protected GetStudentDelayResult(Parcel in) {
        // createTypedArrayList rebuilds each NewDelayInfo through its CREATOR, and a list written
        // as null comes back null rather than empty.
        newDelayInfoList=in.createTypedArrayList(NewDelayInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(newDelayInfoList);
    }
}
