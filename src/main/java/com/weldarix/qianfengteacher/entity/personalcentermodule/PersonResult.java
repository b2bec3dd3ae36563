/*
 * Wraps one PersonResultEntry from the JSON "entry" key and passes it through Parcel. The entry's
 * own parcel code writes and reads its fields, and this class adds only the nested Parcelable and
 * its class name.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import com.weldarix.qianfengapp.entity.personalcentermodule.PersonResultEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonResult implements Parcelable {

    @SerializedName("entry")
    PersonResultEntry entry;

    protected PersonResult(Parcel in) {
        // Uses PersonResultEntry's class loader so that the class name written by writeParcelable
        // can be resolved when unparcelling; a null entry reads back as null.
        this.entry = in.readParcelable(PersonResultEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonResult> CREATOR = new Creator<PersonResult>() {
        @Override
        public PersonResult createFromParcel(Parcel source) {
            return new PersonResult(source);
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
