/*
 * Response wrapper whose "data" key holds a TeacherClassStudentSignList; the BaseResult state is
 * parceled first and the list after it.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class TeacherClassStudentSignListData extends BaseResult {

    @SerializedName("data")
    TeacherClassStudentSignList data;

    public TeacherClassStudentSignList getData() {
        return data;
    }

    public void setData(TeacherClassStudentSignList data) {
        this.data = data;
    }

    protected TeacherClassStudentSignListData(Parcel in) {
        super(in);
        // Must follow super(in), matching writeToParcel where the parent writes before the list;
        // the list's class loader lets readParcelable find its CREATOR, and null data reads back
        // as null.
        data = in.readParcelable(TeacherClassStudentSignList.class.getClassLoader());
    }

    public static final Creator<TeacherClassStudentSignListData> CREATOR = new Creator<TeacherClassStudentSignListData>() {
        @Override
        public TeacherClassStudentSignListData createFromParcel(Parcel in) {
            return new TeacherClassStudentSignListData(in);
        }

        @Override
        public TeacherClassStudentSignListData[] newArray(int size) {
            return new TeacherClassStudentSignListData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these two calls breaks reading, since the constructor expects the parent's
        // values at the start of the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
