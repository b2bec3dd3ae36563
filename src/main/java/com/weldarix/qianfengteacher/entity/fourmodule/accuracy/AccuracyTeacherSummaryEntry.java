/*
 * Pairs a student with that student's accuracy lesson result for the teacher summary, bound by
 * Gson from "student" and "lessonResult". Unlike the book-read entry, its result type carries the
 * unit result, the sub-lessons and the root lesson. Both fields go into the Parcel with their
 * class names, student first.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentDTO;

public class AccuracyTeacherSummaryEntry implements Parcelable {

    @SerializedName("student")
    StudentDTO student;

    @SerializedName("lessonResult")
    AccuracyLessonResult lessonResult;

    /**
     * Read order mirrors writeToParcel: the student, then the lesson result. Each readParcelable
     * uses the field type's class loader to locate the stored class.
     */
    protected AccuracyTeacherSummaryEntry(Parcel in) {
        student = in.readParcelable(StudentDTO.class.getClassLoader());
        lessonResult = in.readParcelable(AccuracyLessonResult.class.getClassLoader());
    }

    public static final Creator<AccuracyTeacherSummaryEntry> CREATOR = new Creator<AccuracyTeacherSummaryEntry>() {
        @Override
        public AccuracyTeacherSummaryEntry createFromParcel(Parcel in) {
            return new AccuracyTeacherSummaryEntry(in);
        }

        @Override
        public AccuracyTeacherSummaryEntry[] newArray(int size) {
            return new AccuracyTeacherSummaryEntry[size];
        }
    };

    public StudentDTO getStudent() {
        return student;
    }

    public void setStudent(StudentDTO student) {
        this.student = student;
    }

    public AccuracyLessonResult getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(AccuracyLessonResult lessonResult) {
        this.lessonResult = lessonResult;
    }

    @Override
    public String toString() {
        // Printing lessonResult expands the full lesson tree through its toString.
        return "AccuracyTeacherSummaryEntry{" +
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
        // A null student or result is written as a null marker and read back as null, so either
        // field may be absent after the round trip.
        parcel.writeParcelable(student, i);
        parcel.writeParcelable(lessonResult, i);
    }
}
