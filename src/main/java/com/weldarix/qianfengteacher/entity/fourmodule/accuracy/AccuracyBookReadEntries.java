/*
 * Holds the "entries" JSON array of book-read rows, one per student, and flattens it into a Parcel
 * as a typed list whose length comes first.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccuracyBookReadEntries implements Parcelable{
    @SerializedName("entries")
    List<AccuracyBookReadEntry> entries;

    protected AccuracyBookReadEntries(Parcel in) {
        // createTypedArrayList reads the length that writeTypedList put first, then builds each
        // element through the entry CREATOR. A list written as null (length -1) reads back as
        // null, not as an empty list.
        entries = in.createTypedArrayList(AccuracyBookReadEntry.CREATOR);
    }

    public static final Creator<AccuracyBookReadEntries> CREATOR = new Creator<AccuracyBookReadEntries>() {
        @Override
        public AccuracyBookReadEntries createFromParcel(Parcel in) {
            return new AccuracyBookReadEntries(in);
        }

        @Override
        public AccuracyBookReadEntries[] newArray(int size) {
            return new AccuracyBookReadEntries[size];
        }
    };

    public List<AccuracyBookReadEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<AccuracyBookReadEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Elements are written without their class names, so the reading side must use the same
        // element CREATOR.
        parcel.writeTypedList(entries);
    }
}
