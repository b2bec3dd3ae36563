/*
 * Class record that Gson reads from the cid, name and active keys and that is passed between
 * Android components as a Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order, two strings and then one byte, or the fields read back shifted.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A class of the teacher: id, name and whether it is active.
 */
public class ClassEntry implements Parcelable {
    @SerializedName("cid")
    private String cid;

    @SerializedName("name")
    private String name;

    @SerializedName("active")
    private boolean active;

    protected ClassEntry(Parcel in) {
        cid = in.readString();
        name = in.readString();
        // active is carried as one byte: writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        active = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a ClassEntry from a Parcel.
     */
    public static final Creator<ClassEntry> CREATOR = new Creator<ClassEntry>() {
        @Override
        public ClassEntry createFromParcel(Parcel in) {
            return new ClassEntry(in);
        }

        @Override
        public ClassEntry[] newArray(int size) {
            return new ClassEntry[size];
        }
    };

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }
}
