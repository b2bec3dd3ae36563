/*
 * Middle layer of the teacher profile response. It holds the TeacherEntry found under the JSON
 * "entry" key and parcels it as a single nested Parcelable.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 老师用户信息第二层
 */
public class TeacherInfoEntity implements Parcelable {
    public TeacherEntry getTeacherEntry() {
        return teacherEntry;
    }

    public void setTeacherEntry(TeacherEntry teacherEntry) {
        this.teacherEntry = teacherEntry;
    }
    @Override
    public String toString() {
        return "TeacherInfoEntity{" +
                "entry=" + teacherEntry +
                '}';
    }
    @SerializedName("entry")
    TeacherEntry teacherEntry;

    /**
     * Uses TeacherEntry's class loader so that the class name stored by writeParcelable can be
     * resolved. An entry that was null when written is read back as null.
     */
    protected TeacherInfoEntity(Parcel in) {
        teacherEntry = in.readParcelable(TeacherEntry.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named exactly so.
     */
    public static final Creator<TeacherInfoEntity> CREATOR = new Creator<TeacherInfoEntity>() {
        @Override
        public TeacherInfoEntity createFromParcel(Parcel in) {
            return new TeacherInfoEntity(in);
        }

        @Override
        public TeacherInfoEntity[] newArray(int size) {
            return new TeacherInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacherEntry, flags);
    }
}
