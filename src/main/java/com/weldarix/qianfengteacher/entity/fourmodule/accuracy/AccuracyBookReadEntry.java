/*
 * Pairs one student with that student's book-read lesson result, and is the element type of the
 * entries list. Gson fills the two fields from "student" and "lessonResult". The Parcel round trip
 * writes and reads them in that same order.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentDTO;

public class AccuracyBookReadEntry implements Parcelable{
    @SerializedName("student")
    StudentDTO student;

    @SerializedName("lessonResult")
    AccuracyBookReadLessonEntry lessonResult;

    /**
     * Field order here must mirror writeToParcel, student first and then lessonResult. Swapping
     * one side would hand the student's bytes to the lesson reader.
     */
    protected AccuracyBookReadEntry(Parcel in) {
        student = in.readParcelable(StudentDTO.class.getClassLoader());
        lessonResult = in.readParcelable(AccuracyBookReadLessonEntry.class.getClassLoader());
    }

    public static final Creator<AccuracyBookReadEntry> CREATOR = new Creator<AccuracyBookReadEntry>() {
        @Override
        public AccuracyBookReadEntry createFromParcel(Parcel in) {
            return new AccuracyBookReadEntry(in);
        }

        @Override
        public AccuracyBookReadEntry[] newArray(int size) {
            return new AccuracyBookReadEntry[size];
        }
    };

    public StudentDTO getStudent() {
        return student;
    }

    public void setStudent(StudentDTO student) {
        this.student = student;
    }

    public AccuracyBookReadLessonEntry getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(AccuracyBookReadLessonEntry lessonResult) {
        this.lessonResult = lessonResult;
    }

    @Override
    public String toString() {
        // Relies on each nested object's own toString, so a null field prints as "null".
        return "AccuracyBookReadEntry{" +
                "student=" + student +
                ", lessonResult=" + lessonResult +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nested object is written with its class name so that readParcelable can find its
        // CREATOR. The flags in i pass through unchanged.
        parcel.writeParcelable(student, i);
        parcel.writeParcelable(lessonResult, i);
    }
}
