/*
 * Wraps a single SendMailEntity under the JSON key "entry" so Gson can fill it. The wrapper is
 * Parcelable by writing and reading that one nested object, so the Parcel constructor and
 * writeToParcel must keep the same order.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 终端返回实体
 */

public class SendMailEntry implements Parcelable {

    @SerializedName("entry")
    SendMailEntity entry;


    @Override
    public String toString() {
        return "SendMailEntry{" +
                "entry=" + entry +
                '}';
    }

    protected SendMailEntry(Parcel in) {
        // Passes SendMailEntity's class loader so the nested Parcelable can be found when it is
        // unmarshalled; a null entry written by writeToParcel comes back as null.
        entry = in.readParcelable(SendMailEntity.class.getClassLoader());
    }


    public SendMailEntity getEntry() {
        return entry;
    }

    public void setEntry(SendMailEntity entry) {
        this.entry = entry;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendMailEntry> CREATOR = new Creator<SendMailEntry>() {
        @Override
        public SendMailEntry createFromParcel(Parcel in) {
            return new SendMailEntry(in);
        }

        @Override
        public SendMailEntry[] newArray(int size) {
            return new SendMailEntry[size];
        }
    };

}
