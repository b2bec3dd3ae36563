/*
 * Holds the teacher attached to a class lookup: four strings filled by Gson from the same-named
 * JSON keys and parcelled in declaration order.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetClassTeacherEntry implements Parcelable {


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    @SerializedName("tid")
    String tid;
    @SerializedName("name")
    String name;
    @SerializedName("createdTime")
    String createdTime;
    @SerializedName("t")
    String t;
    /**
     * Lets Gson or callers build an empty entry with every field null, unlike the protected
     * constructor, which needs a Parcel.
     */
    public GetClassTeacherEntry() { }

    /**
     * Must read tid, name, createdTime and t in the same order that writeToParcel writes them. A
     * mismatch would silently place one field's text into another.
     */
    protected GetClassTeacherEntry(Parcel in) {
        tid = in.readString();
        name = in.readString();
        createdTime = in.readString();
        t = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(createdTime);
        dest.writeString(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetClassTeacherEntry> CREATOR = new Creator<GetClassTeacherEntry>() {
        @Override
        public GetClassTeacherEntry createFromParcel(Parcel in) {
            return new GetClassTeacherEntry(in);
        }

        @Override
        public GetClassTeacherEntry[] newArray(int size) {
            return new GetClassTeacherEntry[size];
        }
    };

    /**
     * Wraps each value in single quotes, so a null field prints as 'null', the same as the literal
     * text null.
     */
    @Override
    public String toString() {
        return "GetClassTeacherEntry{" +
                "tid='" + tid + '\'' +
                ", name='" + name + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", t='" + t + '\'' +
                '}';
    }
}
