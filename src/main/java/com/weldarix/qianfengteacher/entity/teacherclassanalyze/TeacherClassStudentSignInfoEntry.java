/*
 * Pairs one student, as a TeacherClassStudentSignEntry under "student", with that student's
 * SignInSummaryDTO under "signInSummary". Both parts are nested parcelables: writeToParcel stores
 * student then summary, and the Parcel constructor reads them back in that order with each type's
 * class loader.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.personalcentermodule.SignInSummaryDTO;

public class TeacherClassStudentSignInfoEntry implements Parcelable {

    @SerializedName("student")
    TeacherClassStudentSignEntry student;
    @SerializedName("signInSummary")
    SignInSummaryDTO signInSummary;

    protected TeacherClassStudentSignInfoEntry(Parcel in) {
        // Either part can be null in the Parcel and then reads back as null, so callers of
        // getStudent or getSignInSummary must allow for it.
        student = in.readParcelable(TeacherClassStudentSignEntry.class.getClassLoader());
        signInSummary = in.readParcelable(SignInSummaryDTO.class.getClassLoader());
    }

    public static final Creator<TeacherClassStudentSignInfoEntry> CREATOR = new Creator<TeacherClassStudentSignInfoEntry>() {
        @Override
        public TeacherClassStudentSignInfoEntry createFromParcel(Parcel in) {
            return new TeacherClassStudentSignInfoEntry(in);
        }

        @Override
        public TeacherClassStudentSignInfoEntry[] newArray(int size) {
            return new TeacherClassStudentSignInfoEntry[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherClassStudentSignInfoEntry{" +
                "student=" + student +
                ", signInSummary=" + signInSummary +
                '}';
    }

    public TeacherClassStudentSignEntry getStudent() {
        return student;
    }

    public void setStudent(TeacherClassStudentSignEntry student) {
        this.student = student;
    }

    public SignInSummaryDTO getSignInSummary() {
        return signInSummary;
    }

    public void setSignInSummary(SignInSummaryDTO signInSummary) {
        this.signInSummary = signInSummary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, which is why the reader
        // needs a class loader that can load it.
        dest.writeParcelable(student, flags);
        dest.writeParcelable(signInSummary, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
