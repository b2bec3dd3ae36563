/*
 * Pairs a class record with a teacher name, which Gson fills from the "class" and "teacherName"
 * keys, and passes both between components as a Parcelable. Reading and writing go field by field
 * in one fixed order, classDto first and teacherName second, and ClassDto parcels its own fields
 * through its own code.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import com.weldarix.qianfengapp.entity.personalcentermodule.ClassDto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClassResultEntry implements Parcelable {

    @SerializedName("class")
    ClassDto classDto;
    @SerializedName("teacherName")
    String teacherName;

    @Override
    public String toString() {
        return "ClassResultEntry{" +
                "classDto=" + classDto +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }

    protected ClassResultEntry(Parcel in) {
        // The reads must follow the write order in writeToParcel, or the bytes are misread. The
        // class loader of ClassDto lets the class name written by writeParcelable be resolved when
        // the nested object is read back.
        this.classDto = in.readParcelable(ClassDto.class.getClassLoader());
        this.teacherName = in.readString();
    }

    public static final Creator<ClassResultEntry> CREATOR = new Creator<ClassResultEntry>() {
        @Override
        public ClassResultEntry createFromParcel(Parcel source) {
            return new ClassResultEntry(source);
        }

        @Override
        public ClassResultEntry[] newArray(int size) {
            return new ClassResultEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.classDto, flags);
        dest.writeString(this.teacherName);
    }

    public ClassDto getClassDto() {
        return classDto;
    }

    public void setClassDto(ClassDto classDto) {
        this.classDto = classDto;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
