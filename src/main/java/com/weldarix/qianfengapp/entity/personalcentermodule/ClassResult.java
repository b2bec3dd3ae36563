/*
 * Holds a list of class entries read from the JSON key entries and passes it between Android
 * components as a Parcelable. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList through ClassResultEntry.CREATOR, so ClassResultEntry's own methods flatten
 * and restore each element.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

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
        // Must stay the mirror of writeToParcel; any added field has to be written and read in the
        // same order in both places.
        entries = in.createTypedArrayList(ClassResultEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassResult> CREATOR = new Creator<ClassResult>() {
        @Override
        public ClassResult createFromParcel(Parcel in) {
            return new ClassResult(in);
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
