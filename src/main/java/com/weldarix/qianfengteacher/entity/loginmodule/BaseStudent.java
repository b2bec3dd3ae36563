/*
 * Holds a student record (sid, avatar, name, rename count, creation time and t), which Gson fills
 * from the matching JSON keys and which travels between components as a Parcelable. The Parcel
 * constructor and writeToParcel walk the six fields in one fixed order, with changeNameCount as
 * the only int among the strings, so both sides must change together. BaseStudentEntry wraps one
 * instance of this class.
 */
package com.weldarix.qianfengteacher.entity.loginmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseStudent implements Parcelable {
    @SerializedName("sid")
    String sid;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("name")
    String name;
    @SerializedName("changeNameCount")
    int changeNameCount;
    @SerializedName("createdTime")
    String createdTime;
    @SerializedName("t")
    String t;

    /**
     * Lists all six fields for logging. A null string field appears as 'null' inside the quotes,
     * so it cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "BaseStudent{" +
                "sid='" + sid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", changeNameCount=" + changeNameCount +
                ", createdTime='" + createdTime + '\'' +
                ", t='" + t + '\'' +
                '}';
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChangeNameCount() {
        return changeNameCount;
    }

    public void setChangeNameCount(int changeNameCount) {
        this.changeNameCount = changeNameCount;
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

    /**
     * Reads in write order: three strings, the int in the fourth slot, then two strings. Moving
     * changeNameCount on one side only would shift every later value.
     */
    protected BaseStudent(Parcel in) {
        sid = in.readString();
        avatar = in.readString();
        name = in.readString();
        changeNameCount = in.readInt();
        createdTime = in.readString();
        t = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeInt(changeNameCount);
        dest.writeString(createdTime);
        dest.writeString(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a BaseStudent from a Parcel, including when BaseStudentEntry reads it
     * back through readParcelable.
     */
    public static final Creator<BaseStudent> CREATOR = new Creator<BaseStudent>() {
        @Override
        public BaseStudent createFromParcel(Parcel in) {
            return new BaseStudent(in);
        }

        @Override
        public BaseStudent[] newArray(int size) {
            return new BaseStudent[size];
        }
    };
}
