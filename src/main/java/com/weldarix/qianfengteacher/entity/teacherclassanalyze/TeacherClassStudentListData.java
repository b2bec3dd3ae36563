/*
 * Response wrapper whose "data" key holds a TeacherClassStudentList, parceled after the BaseResult
 * state. Its field and Parcel layout match those of TeacherClassStudentData, and like that class
 * it has no toString of its own.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class TeacherClassStudentListData extends BaseResult {

    @SerializedName("data")
    TeacherClassStudentList data;

    public TeacherClassStudentList getData() {
        return data;
    }

    public void setData(TeacherClassStudentList data) {
        this.data = data;
    }

    protected TeacherClassStudentListData(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the parent state first; a null data
        // written earlier reads back as null.
        data = in.readParcelable(TeacherClassStudentList.class.getClassLoader());
    }

    public static final Creator<TeacherClassStudentListData> CREATOR = new Creator<TeacherClassStudentListData>() {
        @Override
        public TeacherClassStudentListData createFromParcel(Parcel in) {
            return new TeacherClassStudentListData(in);
        }

        @Override
        public TeacherClassStudentListData[] newArray(int size) {
            return new TeacherClassStudentListData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The same flags are passed on to the nested list's writeToParcel.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
