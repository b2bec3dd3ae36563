/*
 * Wraps the "entries" array of the teacher accuracy summary, one element per student, and passes
 * it through a Parcel as a typed list with the length first.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccuracyTeacherSummaryEntries implements Parcelable{
    @SerializedName("entries")
    List<AccuracyTeacherSummaryEntry> entries;

    protected AccuracyTeacherSummaryEntries(Parcel in) {
        // Elements are rebuilt through the entry CREATOR because writeTypedList stores no class
        // names. A list written as null comes back as null, and an empty list comes back as an
        // empty ArrayList.
        entries = in.createTypedArrayList(AccuracyTeacherSummaryEntry.CREATOR);
    }

    public static final Creator<AccuracyTeacherSummaryEntries> CREATOR = new Creator<AccuracyTeacherSummaryEntries>() {
        @Override
        public AccuracyTeacherSummaryEntries createFromParcel(Parcel in) {
            return new AccuracyTeacherSummaryEntries(in);
        }

        @Override
        public AccuracyTeacherSummaryEntries[] newArray(int size) {
            return new AccuracyTeacherSummaryEntries[size];
        }
    };

    public List<AccuracyTeacherSummaryEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<AccuracyTeacherSummaryEntry> entries) {
        this.entries = entries;
    }

    @Override
    public String toString() {
        // Prints each entry through its own toString, so the output grows with the number of
        // students.
        return "AccuracyTeacherSummaryEntries{" +
                "entries=" + entries +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel flags in i are not passed on here, because this writeTypedList overload
        // writes each element with flags 0.
        parcel.writeTypedList(entries);
    }
}
