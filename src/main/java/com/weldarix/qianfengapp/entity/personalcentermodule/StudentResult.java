/*
 * A list of student entries from the JSON key entries, made Parcelable so it can be passed between
 * Android components. The list is written as a typed list and rebuilt through
 * StudentResultEntry.CREATOR, which calls that class's Parcel constructor for each element.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentResult implements Parcelable {
    @SerializedName("entries")
    List<StudentResultEntry> entries;

    public List<StudentResultEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<StudentResultEntry> entries) {
        this.entries = entries;
    }

    protected StudentResult(Parcel in) {
        // A list written as null comes back as null rather than empty, so callers of getEntries
        // should check for null.
        entries = in.createTypedArrayList(StudentResultEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentResult> CREATOR = new Creator<StudentResult>() {
        @Override
        public StudentResult createFromParcel(Parcel in) {
            return new StudentResult(in);
        }

        @Override
        public StudentResult[] newArray(int size) {
            return new StudentResult[size];
        }
    };

    @Override
    public String toString() {
        return "StudentResult{" +
                "entries=" + entries +
                '}';
    }
}
