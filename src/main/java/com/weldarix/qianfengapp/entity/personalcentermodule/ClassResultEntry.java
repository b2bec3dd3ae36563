/*
 * One class entry: a ClassDto taken from the JSON key class and a teacher name, made Parcelable
 * together. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * with ClassDto first and the name second.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClassResultEntry implements Parcelable {
    /**
     * The JSON key is class, which is a Java keyword, so the field needs a different name.
     */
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
        // Passes ClassDto's class loader so Parcel can find that type's CREATOR; the read order
        // must match writeToParcel, or the name would be read from the wrong bytes.
        classDto = in.readParcelable(ClassDto.class.getClassLoader());
        teacherName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(classDto, flags);
        dest.writeString(teacherName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassResultEntry> CREATOR = new Creator<ClassResultEntry>() {
        @Override
        public ClassResultEntry createFromParcel(Parcel in) {
            return new ClassResultEntry(in);
        }

        @Override
        public ClassResultEntry[] newArray(int size) {
            return new ClassResultEntry[size];
        }
    };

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
