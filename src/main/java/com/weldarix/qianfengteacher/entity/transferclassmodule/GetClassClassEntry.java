/*
 * Describes one class together with its current state: three strings plus an active flag, each
 * filled by Gson from the JSON key of the same name. Value equality covers all four fields, so
 * instances compare equal after a round trip through a Parcel and can act as keys in hash-based
 * collections. Because setters change those fields, an entry's hash shifts if it is modified while
 * stored in such a collection.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 既需要得到班级信息，也需要得到当前班级状态信息
 */
public class GetClassClassEntry implements Parcelable {
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
    @SerializedName("cid")
    String cid;
    @SerializedName("name")
    String name;
    @SerializedName("active")
    boolean active;
    @SerializedName("t")
    String t;

    protected GetClassClassEntry(Parcel in) {
        cid = in.readString();
        name = in.readString();
        // The flag travels as a byte. Any nonzero byte reads as true, which matches the 1 or 0
        // written by writeToParcel.
        active = in.readByte() != 0;
        t = in.readString();
    }


    public static final Creator<GetClassClassEntry> CREATOR = new Creator<GetClassClassEntry>() {
        @Override
        public GetClassClassEntry createFromParcel(Parcel in) {
            return new GetClassClassEntry(in);
        }

        @Override
        public GetClassClassEntry[] newArray(int size) {
            return new GetClassClassEntry[size];
        }
    };

    /**
     * Compares all four fields. Objects.equals treats two null strings as equal, so two entries
     * with cid "a", name null, active false and t null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetClassClassEntry that = (GetClassClassEntry) o;
        return active == that.active &&
                Objects.equals(cid, that.cid) &&
                Objects.equals(name, that.name) &&
                Objects.equals(t, that.t);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects always produce equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cid, name, active, t);
    }

    @Override
    public String toString() {
        return "GetClassClassEntry{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", active=" + active +
                ", t='" + t + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(t);
    }
}
