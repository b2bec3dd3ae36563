/*
 * Wraps a single ClassCourseResult taken from the JSON "entry" key so that it can be parcelled.
 * The nested object is written with writeParcelable and read back with readParcelable, and a null
 * entry passes through as null.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * desc: 课程信息实体类对象
 */

public class CourseResult implements Parcelable {
    @SerializedName("entry")
    private ClassCourseResult entry;

    public ClassCourseResult getEntry() {
        return entry;
    }

    public void setEntry(ClassCourseResult entry) {
        this.entry = entry;
    }

    protected CourseResult(Parcel in) {
        entry = in.readParcelable(ClassCourseResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * parcel.
     */
    public static final Creator<CourseResult> CREATOR = new Creator<CourseResult>() {
        @Override
        public CourseResult createFromParcel(Parcel in) {
            return new CourseResult(in);
        }

        @Override
        public CourseResult[] newArray(int size) {
            return new CourseResult[size];
        }
    };
}
