/*
 * Holds the "entries" array of a sign-in response as a list of TeacherClassStudentSignInfoEntry
 * and parcels it element by element.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherClassStudentSignList implements Parcelable {

    @SerializedName("entries")
    List<TeacherClassStudentSignInfoEntry> entries;

    protected TeacherClassStudentSignList(Parcel in) {
        // Rebuilds each element with TeacherClassStudentSignInfoEntry.CREATOR after reading the
        // count; a null list written by writeTypedList reads back as null, while an empty list
        // reads back as an empty ArrayList.
        entries = in.createTypedArrayList(TeacherClassStudentSignInfoEntry.CREATOR);
    }

    public static final Creator<TeacherClassStudentSignList> CREATOR = new Creator<TeacherClassStudentSignList>() {
        @Override
        public TeacherClassStudentSignList createFromParcel(Parcel in) {
            return new TeacherClassStudentSignList(in);
        }

        @Override
        public TeacherClassStudentSignList[] newArray(int size) {
            return new TeacherClassStudentSignList[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherClassStudentSignList{" +
                "entries=" + entries +
                '}';
    }

    public List<TeacherClassStudentSignInfoEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<TeacherClassStudentSignInfoEntry> entries) {
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its own writeToParcel, which nests the student and summary
        // parcelables inside this list's data.
        dest.writeTypedList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
