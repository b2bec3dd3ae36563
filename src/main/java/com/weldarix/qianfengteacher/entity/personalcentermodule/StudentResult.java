/*
 * Holds the list of student entries from the JSON "entries" array and parcels it as a typed list.
 * Each element is handled by StudentResultEntry's own writeToParcel and CREATOR.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentResult implements Parcelable {

    @SerializedName("entries")
    List<StudentResultEntry> entries;

    protected StudentResult(Parcel in) {
        // createTypedArrayList reads the count written by writeTypedList and then one element per
        // count; a null list, written as a negative count, comes back as null.
        this.entries = in.createTypedArrayList(StudentResultEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentResult> CREATOR = new Creator<StudentResult>() {
        @Override
        public StudentResult createFromParcel(Parcel source) {
            return new StudentResult(source);
        }

        @Override
        public StudentResult[] newArray(int size) {
            return new StudentResult[size];
        }
    };

    public List<StudentResultEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<StudentResultEntry> entries) {
        this.entries = entries;
    }
}
