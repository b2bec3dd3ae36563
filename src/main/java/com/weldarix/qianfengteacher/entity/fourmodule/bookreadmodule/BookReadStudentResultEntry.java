/*
 * Links one BookReadStudent to a BookReadLessonResult, filled by Gson from the "student" and
 * "lessonResult" keys. In parcel form both are nested Parcelables, with the lesson result first.
 * Each is prefixed by its class name so readParcelable can pick the right CREATOR.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadStudentResultEntry implements Parcelable {

    @SerializedName("lessonResult")
    BookReadLessonResult lessonResult;
    @SerializedName("student")
    BookReadStudent student;

    public BookReadLessonResult getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(BookReadLessonResult lessonResult) {
        this.lessonResult = lessonResult;
    }

    public BookReadStudent getStudent() {
        return student;
    }

    public void setStudent(BookReadStudent student) {
        this.student = student;
    }

    @Override
    public String toString() {
        return "BookReadStudentResultEntry{" +
                "lessonResult=" + lessonResult +
                ", student=" + student +
                '}';
    }

    /**
     * Reads the lesson result and then the student, the same order writeToParcel uses. Each call
     * passes its own class's loader. A field that was null when written reads back as null instead
     * of failing.
     */
    protected BookReadStudentResultEntry(Parcel in) {
        this.lessonResult = in.readParcelable(BookReadLessonResult.class.getClassLoader());
        this.student = in.readParcelable(BookReadStudent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads in the constructor would hand each
        // field the other's bytes.
        dest.writeParcelable(this.lessonResult, flags);
        dest.writeParcelable(this.student, flags);
    }

    public static final Creator<BookReadStudentResultEntry> CREATOR = new Creator<BookReadStudentResultEntry>() {
        @Override
        public BookReadStudentResultEntry createFromParcel(Parcel source) {
            return new BookReadStudentResultEntry(source);
        }

        @Override
        public BookReadStudentResultEntry[] newArray(int size) {
            return new BookReadStudentResultEntry[size];
        }
    };
}
