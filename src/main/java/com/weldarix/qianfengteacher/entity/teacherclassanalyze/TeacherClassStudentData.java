/*
 * Response wrapper whose "data" key holds a TeacherClassStudentList of students, parceled after
 * the BaseResult state. It has the same shape as TeacherClassStudentListData and has no toString
 * of its own.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class TeacherClassStudentData extends BaseResult{

    @SerializedName("data")
    TeacherClassStudentList data;

    public TeacherClassStudentList getData() {
        return data;
    }

    public void setData(TeacherClassStudentList data) {
        this.data = data;
    }

    protected TeacherClassStudentData(Parcel in) {
        super(in);
        // Runs only after super(in) has consumed the parent's values, and a null list written
        // earlier reads back as null.
        data = in.readParcelable(TeacherClassStudentList.class.getClassLoader());
    }

    public static final Creator<TeacherClassStudentData> CREATOR = new Creator<TeacherClassStudentData>() {
        @Override
        public TeacherClassStudentData createFromParcel(Parcel in) {
            return new TeacherClassStudentData(in);
        }

        @Override
        public TeacherClassStudentData[] newArray(int size) {
            return new TeacherClassStudentData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first because the Parcel constructor calls super(in) before reading
        // data; swapping these calls would misread both.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
