/*
 * Holds the name and avatar of a student, mapped from JSON by the annotated names and passed
 * around as a Parcelable. Both fields are strings and are written and read in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WrongTopicUndoStudent implements Parcelable {

    @SerializedName("studentName")
    private String StudentName;

    @SerializedName("avatar")
    private String Avatar;

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    /**
     * Public no-argument constructor for callers that build an instance and fill it through the
     * setters.
     */
    public WrongTopicUndoStudent(){}

    /**
     * Reads the name and then the avatar, matching writeToParcel; writeString and readString keep
     * a null value as null.
     */
    protected WrongTopicUndoStudent(Parcel in) {
        StudentName = in.readString();
        Avatar = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StudentName);
        dest.writeString(Avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WrongTopicUndoStudent> CREATOR = new Creator<WrongTopicUndoStudent>() {
        @Override
        public WrongTopicUndoStudent createFromParcel(Parcel in) {
            return new WrongTopicUndoStudent(in);
        }

        @Override
        public WrongTopicUndoStudent[] newArray(int size) {
            return new WrongTopicUndoStudent[size];
        }
    };
}
