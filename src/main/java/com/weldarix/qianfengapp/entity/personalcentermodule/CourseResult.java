/*
 * Wraps one CourseResultEntry, read from the JSON key entry, and parcels it as a single nested
 * Parcelable.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseResult implements Parcelable {

    @SerializedName("entry")
    private CourseResultEntry entry;

    public CourseResultEntry getEntry() {
        return entry;
    }

    public void setEntry(CourseResultEntry entry) {
        this.entry = entry;
    }

    protected CourseResult(Parcel in) {
        // Reads back what writeToParcel wrote. CourseResultEntry's class loader lets Parcel find
        // that type's CREATOR, and an entry written as null comes back as null.
        entry = in.readParcelable(CourseResultEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to the nested entry.
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseResult> CREATOR = new Creator<CourseResult>() {
        @Override
        public CourseResult createFromParcel(Parcel in) {
            return new CourseResult(in);
        }

        @Override
        public CourseResult[] newArray(int size) {
            return new CourseResult[size];
        }
    };
}
