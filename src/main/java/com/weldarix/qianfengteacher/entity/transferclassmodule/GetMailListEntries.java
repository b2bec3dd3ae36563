/*
 * Holds the mail list found under the JSON "entries" key and moves it through a Parcel with the
 * typed-list helpers, one SendMailEntity per element.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMailListEntries implements Parcelable {
    public List<SendMailEntity> getEntries() {
        return entries;
    }

    public void setEntries(List<SendMailEntity> entries) {
        this.entries = entries;
    }

    @SerializedName("entries")
    List<SendMailEntity> entries;

    /**
     * Rebuilds each element through SendMailEntity.CREATOR. A list that was null when written is
     * read back as null, not as an empty list.
     */
    protected GetMailListEntries(Parcel in) {
        entries = in.createTypedArrayList(SendMailEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }

    public static final Creator<GetMailListEntries> CREATOR = new Creator<GetMailListEntries>() {
        @Override
        public GetMailListEntries createFromParcel(Parcel in) {
            return new GetMailListEntries(in);
        }

        @Override
        public GetMailListEntries[] newArray(int size) {
            return new GetMailListEntries[size];
        }
    };
}
