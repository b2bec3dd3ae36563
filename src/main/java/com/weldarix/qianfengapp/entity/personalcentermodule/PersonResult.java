/*
 * Wraps one PersonResultEntry from the JSON key entry so it can travel between Android components
 * as a Parcelable.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonResult implements Parcelable {

    @SerializedName("entry")
    PersonResultEntry entry;


    protected PersonResult(Parcel in) {
        // Reads the single nested object that writeToParcel wrote, using PersonResultEntry's class
        // loader to find its CREATOR; keep both methods in step if fields are added.
        entry = in.readParcelable(PersonResultEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel here.
        return 0;
    }

    public static final Creator<PersonResult> CREATOR = new Creator<PersonResult>() {
        @Override
        public PersonResult createFromParcel(Parcel in) {
            return new PersonResult(in);
        }

        @Override
        public PersonResult[] newArray(int size) {
            return new PersonResult[size];
        }
    };

    public PersonResultEntry getEntry() {
        return entry;
    }

    public void setEntry(PersonResultEntry entry) {
        this.entry = entry;
    }
}
