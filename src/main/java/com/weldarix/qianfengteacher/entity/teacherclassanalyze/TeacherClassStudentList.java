/*
 * Holds the "entries" array of students as a list of TeacherClassStudentEntry and parcels it
 * element by element through that type's CREATOR.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherClassStudentList  implements Parcelable {

    @SerializedName("entries")
    List<TeacherClassStudentEntry> entries;

    protected TeacherClassStudentList(Parcel in) {
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each element
        // with the given CREATOR; a list written as null comes back as null rather than empty.
        entries = in.createTypedArrayList(TeacherClassStudentEntry.CREATOR);
    }

    public static final Creator<TeacherClassStudentList> CREATOR = new Creator<TeacherClassStudentList>() {
        @Override
        public TeacherClassStudentList createFromParcel(Parcel in) {
            return new TeacherClassStudentList(in);
        }

        @Override
        public TeacherClassStudentList[] newArray(int size) {
            return new TeacherClassStudentList[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherClassStudentList{" +
                "entries=" + entries +
                '}';
    }

    public List<TeacherClassStudentEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<TeacherClassStudentEntry> entries) {
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field that an element's writeToParcel skips, such as isHasClassBookVip, does not
        // survive this step.
        dest.writeTypedList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
