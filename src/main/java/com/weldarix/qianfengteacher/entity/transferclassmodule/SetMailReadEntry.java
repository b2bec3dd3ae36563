/*
 * Holds a single string from the JSON key "entry" and carries it across a Parcel as one string
 * value, read back in the same position it was written.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SetMailReadEntry implements Parcelable {

    @SerializedName("entry")
    String entry;


    protected SetMailReadEntry(Parcel in) {
        // Parcel strings may be null, so an absent entry survives the round trip as null.
        entry = in.readString();
    }



    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }




    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetMailReadEntry> CREATOR = new Creator<SetMailReadEntry>() {
        @Override
        public SetMailReadEntry createFromParcel(Parcel in) {
            return new SetMailReadEntry(in);
        }

        @Override
        public SetMailReadEntry[] newArray(int size) {
            return new SetMailReadEntry[size];
        }
    };

}
