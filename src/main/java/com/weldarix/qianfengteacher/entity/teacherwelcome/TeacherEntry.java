/*
 * Holds one teacher's profile as five strings, each bound by Gson to the JSON key of the same
 * name. It is parcelled as those five strings in a fixed order, and toString concatenates them
 * into one line.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 老师信息
 */
public class TeacherEntry implements Parcelable {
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
    @SerializedName("avatar")
     String avatar;
    @SerializedName("createdTime")
     String createdTime;
    /**
     * Kept as the raw string from the JSON key "t"; the code neither parses nor validates it.
     */
    @SerializedName("t")
     String t;

    /**
     * Reads the five strings in exactly the order writeToParcel emits them. readString returns
     * null for any field that was null when written.
     */
    protected TeacherEntry(Parcel in) {
        tid = in.readString();
        name = in.readString();
        avatar = in.readString();
        createdTime = in.readString();
        t = in.readString();
    }

    public static final Creator<TeacherEntry> CREATOR = new Creator<TeacherEntry>() {
        @Override
        public TeacherEntry createFromParcel(Parcel in) {
            return new TeacherEntry(in);
        }

        @Override
        public TeacherEntry[] newArray(int size) {
            return new TeacherEntry[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherEntity{" +
                "Tid=" + tid +
                "Name=" + name +
                "Avatar" + avatar +
                "CreatedTime" + createdTime +
                "TimeStamp" + t +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor: tid, name, avatar, createdTime,
     * t.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(createdTime);
        dest.writeString(t);
    }
}
