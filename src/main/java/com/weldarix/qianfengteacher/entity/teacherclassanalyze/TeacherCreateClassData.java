/*
 * Response wrapper for creating a class: its "data" key maps to a TeacherCreateClassEntry stored
 * in the field teacherCreateClassEntry, and the accessors use that field name rather than "data".
 * Parceling writes the BaseResult state first and then the entry, and the Parcel constructor reads
 * them in the same order.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class TeacherCreateClassData extends BaseResult{

    @SerializedName("data")
    TeacherCreateClassEntry teacherCreateClassEntry;

    public TeacherCreateClassEntry getTeacherCreateClassEntry() {
        return teacherCreateClassEntry;
    }

    public void setTeacherCreateClassEntry(TeacherCreateClassEntry teacherCreateClassEntry) {
        this.teacherCreateClassEntry = teacherCreateClassEntry;
    }
    protected TeacherCreateClassData(Parcel in) {
        super(in);
        // A null entry written earlier comes back null, so getTeacherCreateClassEntry can return
        // null.
        teacherCreateClassEntry = in.readParcelable(TeacherCreateClassEntry.class.getClassLoader());
    }

    public static final Creator<TeacherCreateClassData> CREATOR = new Creator<TeacherCreateClassData>() {
        @Override
        public TeacherCreateClassData createFromParcel(Parcel in) {
            return new TeacherCreateClassData(in);
        }

        @Override
        public TeacherCreateClassData[] newArray(int size) {
            return new TeacherCreateClassData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The same flags are passed on to the nested entry's writeToParcel.
        dest.writeParcelable(teacherCreateClassEntry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
