/*
 * Pairs a class, taken from the JSON "class" key, with its teacher, taken from the "teacher" key,
 * and parcels both as nested Parcelables.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetClassEntry implements Parcelable {
    public GetClassClassEntry getClassEntry() {
        return classEntry;
    }

    public void setClassEntry(GetClassClassEntry classEntry) {
        this.classEntry = classEntry;
    }

    public GetClassTeacherEntry getTeacher() {
        return teacher;
    }

    public void setTeacher(GetClassTeacherEntry teacher) {
        this.teacher = teacher;
    }

    @SerializedName("class")
    GetClassClassEntry classEntry;
    @SerializedName("teacher")
    GetClassTeacherEntry teacher;

    /**
     * Reads the class before the teacher because writeToParcel writes them in that order. Either
     * value comes back null if it was null when written.
     */
    protected GetClassEntry(Parcel in) {
        classEntry = in.readParcelable(GetClassClassEntry.class.getClassLoader());
        teacher = in.readParcelable(GetClassTeacherEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.classEntry, flags);
        dest.writeParcelable(this.teacher, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this exact name to rebuild instances from a Parcel, including when they are
     * nested inside GetClassData.
     */
    public static final Creator<GetClassEntry> CREATOR = new Creator<GetClassEntry>() {
        @Override
        public GetClassEntry createFromParcel(Parcel in) {
            return new GetClassEntry(in);
        }

        @Override
        public GetClassEntry[] newArray(int size) {
            return new GetClassEntry[size];
        }
    };
}
