/*
 * Carries the student part of a sign-in record: sid, avatar, name, changeNameCount and t from the
 * JSON, with the Parcel write and read order matching the field declarations. It holds a subset of
 * the fields of TeacherClassStudentEntry and, unlike that class, places avatar before name.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeacherClassStudentSignEntry implements Parcelable {

    @SerializedName("sid")
    String sid;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("name")
    String name;
    /**
     * A primitive int, so it is 0 when the JSON omits the key, never null.
     */
    @SerializedName("changeNameCount")
    int changeNameCount;
    @SerializedName("t")
    String t;

    /**
     * Reads fields in the writer's order sid, avatar, name, changeNameCount, t; changing one side
     * without the other shifts every later value, and an int read where a string was written gives
     * a wrong value.
     */
    protected TeacherClassStudentSignEntry(Parcel in) {
        sid = in.readString();
        avatar = in.readString();
        name = in.readString();
        changeNameCount = in.readInt();
        t = in.readString();
    }

    public static final Creator<TeacherClassStudentSignEntry> CREATOR = new Creator<TeacherClassStudentSignEntry>() {
        @Override
        public TeacherClassStudentSignEntry createFromParcel(Parcel in) {
            return new TeacherClassStudentSignEntry(in);
        }

        @Override
        public TeacherClassStudentSignEntry[] newArray(int size) {
            return new TeacherClassStudentSignEntry[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherClassStudentSignEntry{" +
                "sid='" + sid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", changeNameCount=" + changeNameCount +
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

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null and come back null; changeNameCount is the only int and is written
        // in fourth place.
        dest.writeString(sid);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeInt(changeNameCount);
        dest.writeString(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
