/*
 * Pairs a StudentDTO with its SignInSummaryDTO, taken from the JSON keys student and
 * signInSummary, and parcels them as two nested Parcelables. writeToParcel writes the student
 * first and the summary second, and the Parcel constructor reads them back in that order. Each
 * class's own Parcel constructor then rebuilds its nested object.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentResultEntry implements Parcelable {

    @SerializedName("student")
    StudentDTO student;
    @SerializedName("signInSummary")
    SignInSummaryDTO signInSummary;

    protected StudentResultEntry(Parcel in) {
        // Each read uses the nested type's class loader so Parcel can find that type's CREATOR;
        // swapping these two lines would try to read a summary where a student was written.
        student = in.readParcelable(StudentDTO.class.getClassLoader());
        signInSummary = in.readParcelable(SignInSummaryDTO.class.getClassLoader());
    }

    public static final Creator<StudentResultEntry> CREATOR = new Creator<StudentResultEntry>() {
        @Override
        public StudentResultEntry createFromParcel(Parcel in) {
            return new StudentResultEntry(in);
        }

        @Override
        public StudentResultEntry[] newArray(int size) {
            return new StudentResultEntry[size];
        }
    };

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
        dest.writeParcelable(student, flags);
        dest.writeParcelable(signInSummary, flags);
    }

    @Override
    public String toString() {
        return "StudentResultEntry{" +
                "student=" + student +
                ", signInSummary=" + signInSummary +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
