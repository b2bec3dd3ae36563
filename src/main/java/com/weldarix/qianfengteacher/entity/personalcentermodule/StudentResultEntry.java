/*
 * Pairs a student with that student's sign-in summary, which Gson fills from "student" and
 * "signInSummary", and parcels the two nested objects in order. Each nested type writes its own
 * fields, so a change to the parcel layout of StudentDTO or SignInSummaryDTO needs no change here.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentResultEntry implements Parcelable {

    @SerializedName("student")
    StudentDTO student;
    @SerializedName("signInSummary")
    SignInSummaryDTO signInSummary;

    protected StudentResultEntry(Parcel in) {
        // student is read before signInSummary because writeToParcel writes them in that order.
        // Each readParcelable uses the nested class's loader to resolve the class name written
        // with it, and either value may come back null.
        this.student = in.readParcelable(StudentDTO.class.getClassLoader());
        this.signInSummary = in.readParcelable(SignInSummaryDTO.class.getClassLoader());
    }

    public StudentDTO getStudent() {
        return student;
    }

    public void setStudent(StudentDTO student) {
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
        dest.writeParcelable(this.student, flags);
        dest.writeParcelable(this.signInSummary, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentResultEntry> CREATOR = new Creator<StudentResultEntry>() {
        @Override
        public StudentResultEntry createFromParcel(Parcel source) {
            return new StudentResultEntry(source);
        }

        @Override
        public StudentResultEntry[] newArray(int size) {
            return new StudentResultEntry[size];
        }
    };
}
