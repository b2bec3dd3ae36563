/*
 * Parcelable student with an id, a name and an avatar mapped from JSON, plus a low-score flag that
 * has no JSON key. The flag goes through the Parcel with the rest.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A student as the quiz summaries and class chat lists give it; lowScoreStudent is set by the app.
 */
public class Student implements Parcelable {

    @SerializedName("sid")
    private String sid;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    private boolean lowScoreStudent;

    /**
     * The public no-argument constructor lets code build a Student and fill it through the
     * setters.
     */
    public Student() {
    }

    protected Student(Parcel in) {
        sid = in.readString();
        name = in.readString();
        avatar = in.readString();
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        lowScoreStudent = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeByte((byte) (lowScoreStudent ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    public boolean isLowScoreStudent() {
        return lowScoreStudent;
    }

    public void setLowScoreStudent(boolean lowScoreStudent) {
        this.lowScoreStudent = lowScoreStudent;
    }
}
