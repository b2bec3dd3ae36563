/*
 * Describes a student's results for a wrong-topic item: the id, the name, and the high and last
 * scores. It is filled from JSON by the annotated names and passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WrongTopicFinishedStudent implements Parcelable {

    @SerializedName("studentId")
    private String StudentId;

    @SerializedName("studentName")
    private String StudentName;

    /**
     * Primitive ints, so a score missing from the JSON stays 0, and 0 cannot be told apart from an
     * explicit zero.
     */
    @SerializedName("highScore")
    private int HighScore;

    @SerializedName("lastScore")
    private int LastScore;

    /**
     * Reads must follow writeToParcel's order exactly (id, name, high score, last score);
     * reordering either side shifts every later field.
     */
    protected WrongTopicFinishedStudent(Parcel in) {
        StudentId = in.readString();
        StudentName = in.readString();
        HighScore = in.readInt();
        LastScore = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StudentId);
        dest.writeString(StudentName);
        dest.writeInt(HighScore);
        dest.writeInt(LastScore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WrongTopicFinishedStudent> CREATOR = new Creator<WrongTopicFinishedStudent>() {
        @Override
        public WrongTopicFinishedStudent createFromParcel(Parcel in) {
            return new WrongTopicFinishedStudent(in);
        }

        @Override
        public WrongTopicFinishedStudent[] newArray(int size) {
            return new WrongTopicFinishedStudent[size];
        }
    };

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public int getHighScore() {
        return HighScore;
    }

    public void setHighScore(int highScore) {
        HighScore = highScore;
    }

    public int getLastScore() {
        return LastScore;
    }

    public void setLastScore(int lastScore) {
        LastScore = lastScore;
    }
}
