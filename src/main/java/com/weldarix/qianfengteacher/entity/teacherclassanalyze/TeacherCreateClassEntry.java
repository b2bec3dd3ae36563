/*
 * Wraps the "entry" object of a create-class response as a ClassDto held in the field classDto,
 * and carries it through a Parcel by handing off to ClassDto's own parceling.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassDto;

public class TeacherCreateClassEntry implements Parcelable {

    @SerializedName("entry")
    ClassDto classDto;

    protected TeacherCreateClassEntry(Parcel in) {
        // The class loader comes from the ClassDto type imported above, so the class name recorded
        // by writeParcelable must resolve through it; a null classDto reads back as null.
        classDto = in.readParcelable(ClassDto.class.getClassLoader());
    }

    public static final Creator<TeacherCreateClassEntry> CREATOR = new Creator<TeacherCreateClassEntry>() {
        @Override
        public TeacherCreateClassEntry createFromParcel(Parcel in) {
            return new TeacherCreateClassEntry(in);
        }

        @Override
        public TeacherCreateClassEntry[] newArray(int size) {
            return new TeacherCreateClassEntry[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherCreateClassEntry{" +
                "classDto=" + classDto +
                '}';
    }

    public ClassDto getClassDto() {
        return classDto;
    }

    public void setClassDto(ClassDto classDto) {
        this.classDto = classDto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the flags through unchanged to the nested ClassDto.
        dest.writeParcelable(classDto, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
