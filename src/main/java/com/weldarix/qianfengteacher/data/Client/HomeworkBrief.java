/*
 * Parcelable homework summary whose five string fields map one-to-one to JSON keys. The public
 * no-argument constructor and the setters let the app build one field by field. The Parcel
 * constructor rebuilds one from the five strings in declaration order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One homework of a class: id, name, schedule and unit. AddHomeworkInput and the chat's homework
 * notice, NotifyHomeworkEntity, extend it.
 */
public class HomeworkBrief implements Parcelable {

    /**
     * All fields are plain strings, so a missing key leaves null, and times keep whatever text the
     * service sends.
     */
    @SerializedName("homeworkId")
    private String homeworkId;

    @SerializedName("homeworkName")
    private String homeworkName;

    @SerializedName("beginTime")
    private String beginTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("unit")
    private String unit;

    public HomeworkBrief() {
    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them; a new field must be
     * added at the same place in both.
     */
    protected HomeworkBrief(Parcel in) {
        homeworkId = in.readString();
        homeworkName = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(homeworkId);
        dest.writeString(homeworkName);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(unit);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Parcel readers use CREATOR to rebuild single objects and arrays.
     */
    public static final Creator<HomeworkBrief> CREATOR = new Creator<HomeworkBrief>() {
        @Override
        public HomeworkBrief createFromParcel(Parcel in) {
            return new HomeworkBrief(in);
        }

        @Override
        public HomeworkBrief[] newArray(int size) {
            return new HomeworkBrief[size];
        }
    };

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
