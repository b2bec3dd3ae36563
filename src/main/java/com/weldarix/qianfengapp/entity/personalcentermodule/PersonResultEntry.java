/*
 * Carries a student's sid and name as a Parcelable. writeToParcel and the Parcel constructor
 * mirror each other, and Android uses CREATOR to rebuild instances and arrays from a parcel.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The student of a person reply; parcelled inside PersonResult.
 */
public class PersonResultEntry implements Parcelable {
    private String sid;
    private String name;

    public PersonResultEntry() {
    }

    /**
     * Must read sid and then name, matching writeToParcel. A field added to one side needs the
     * same position on the other, or every later value shifts.
     */
    protected PersonResultEntry(Parcel in) {
        sid = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonResultEntry> CREATOR = new Creator<PersonResultEntry>() {
        @Override
        public PersonResultEntry createFromParcel(Parcel in) {
            return new PersonResultEntry(in);
        }

        @Override
        public PersonResultEntry[] newArray(int size) {
            return new PersonResultEntry[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }
}
