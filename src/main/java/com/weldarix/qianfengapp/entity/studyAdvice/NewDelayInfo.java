/*
 * Records one deadline extension: a homework id and its new end time as a string. Both fields are
 * filled from their JSON keys and parceled as two strings in that order. The class has no getters
 * or setters, and its fields are package-private.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewDelayInfo implements Parcelable {
    @SerializedName("homeworkId")
    String homeworkId;
    @SerializedName("newEndTime")
    String newEndTime;

    public static final Creator<NewDelayInfo> CREATOR = new Creator<NewDelayInfo>() {
        @Override
        public NewDelayInfo createFromParcel(Parcel in) {
            return new NewDelayInfo(in);
        }

        @Override
        public NewDelayInfo[] newArray(int size) {
            return new NewDelayInfo[size];
        }
    };

    /**
     * homeworkId is read before newEndTime, matching the order writeToParcel uses.
     */
    protected NewDelayInfo(Parcel in) {
        homeworkId = in.readString();
        newEndTime = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeworkId);
        dest.writeString(newEndTime);

    }
}
