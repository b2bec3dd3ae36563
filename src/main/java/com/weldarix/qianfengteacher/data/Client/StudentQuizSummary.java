/*
 * Pairs a Student with that student's StudentAnswerInfo, which Gson maps from the "student" and
 * "studentAnswerInfo" keys. As a Parcelable it nests both objects, and writeParcelable stores each
 * one with its class name so the reader can find the matching CREATOR.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentQuizSummary implements Parcelable {

    /**
     * 用户信息
     */
    @SerializedName("student")
    private Student student;

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * 用户回答信息
     */
    @SerializedName("studentAnswerInfo")
    private StudentAnswerInfo studentAnswerInfo;

    public StudentAnswerInfo getStudentAnswerInfo() {
        return studentAnswerInfo;
    }

    public void setStudentAnswerInfo(StudentAnswerInfo studentAnswerInfo) {
        this.studentAnswerInfo = studentAnswerInfo;
    }

    public StudentQuizSummary() {
    }

    protected StudentQuizSummary(Parcel in) {
        // Each nested object is read with its own class's loader so its CREATOR can be located. A
        // null written by writeParcelable comes back as null. The two reads must stay in the same
        // order as the two writes.
        student = in.readParcelable(Student.class.getClassLoader());
        studentAnswerInfo = in.readParcelable(StudentAnswerInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed down unchanged, so the nested objects are written in the same
        // context as this one.
        dest.writeParcelable(this.student, flags);
        dest.writeParcelable(this.studentAnswerInfo, flags);
    }

    public static final Parcelable.Creator<StudentQuizSummary> CREATOR = new Parcelable.Creator<StudentQuizSummary>() {
        @Override
        public StudentQuizSummary createFromParcel(Parcel source) {
            return new StudentQuizSummary(source);
        }

        @Override
        public StudentQuizSummary[] newArray(int size) {
            return new StudentQuizSummary[size];
        }
    };
}
