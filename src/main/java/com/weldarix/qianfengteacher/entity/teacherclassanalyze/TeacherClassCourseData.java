/*
 * Wraps a response whose "data" key holds a TeacherClassCourseEntry, on top of whatever BaseResult
 * carries, and lets it travel in a Parcel. Writing puts the BaseResult state first and then the
 * nested entry, and reading takes them back in that same order, so the two methods must stay in
 * step.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class TeacherClassCourseData extends BaseResult{

    @SerializedName("data")
    TeacherClassCourseEntry data;

    @Override
    public String toString() {
        return "TeacherClassCourseData{" +
                "data=" + data +
                '}';
    }

    public TeacherClassCourseEntry getData() {
        return data;
    }

    public void setData(TeacherClassCourseEntry data) {
        this.data = data;
    }

    protected TeacherClassCourseData(Parcel in) {
        super(in);
        // readParcelable returns null when a null data was written, so getData can return null
        // after a round trip.
        data = in.readParcelable(TeacherClassCourseEntry.class.getClassLoader());
    }

    public static final Creator<TeacherClassCourseData> CREATOR = new Creator<TeacherClassCourseData>() {
        @Override
        public TeacherClassCourseData createFromParcel(Parcel in) {
            return new TeacherClassCourseData(in);
        }

        @Override
        public TeacherClassCourseData[] newArray(int size) {
            return new TeacherClassCourseData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
