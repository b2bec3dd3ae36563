/*
 * Holds the list of class entries that Gson parses from the JSON "entries" array, and carries it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must mirror
 * each other, and each element is handled by ClassResultEntry's own CREATOR and writeToParcel.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassResult implements Parcelable {

    @SerializedName("entries")
    List<ClassResultEntry> entries;

    @Override
    public String toString() {
        return "ClassResult{" +
                "entries=" + entries +
                '}';
    }

    protected ClassResult(Parcel in) {
        // Each element is rebuilt through ClassResultEntry.CREATOR, so element order and count
        // match what writeTypedList wrote; a null list comes back as null.
        this.entries = in.createTypedArrayList(ClassResultEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassResult> CREATOR = new Creator<ClassResult>() {
        @Override
        public ClassResult createFromParcel(Parcel source) {
            return new ClassResult(source);
        }

        @Override
        public ClassResult[] newArray(int size) {
            return new ClassResult[size];
        }
    };

    public List<ClassResultEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<ClassResultEntry> entries) {
        this.entries = entries;
    }
}
