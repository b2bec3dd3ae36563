/*
 * Holds the single "entry" object of a class-course response as a ClassCourseResult and carries it
 * through a Parcel by handing off to that type's own parceling. The Parcel constructor and
 * writeToParcel each touch only this one field, so adding a field means changing both in the same
 * order.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassCourseResult;

public class TeacherClassCourseEntry implements Parcelable {

    @SerializedName("entry")
    ClassCourseResult entry;

    @Override
    public String toString() {
        return "TeacherClassCourseEntry{" +
                "entry=" + entry +
                '}';
    }

    public ClassCourseResult getEntry() {
        return entry;
    }

    public void setEntry(ClassCourseResult entry) {
        this.entry = entry;
    }

    protected TeacherClassCourseEntry(Parcel in) {
        // The ClassCourseResult class loader lets the nested parcelable be found when it is read
        // back; a null entry written earlier reads back as null.
        entry = in.readParcelable(ClassCourseResult.class.getClassLoader());
    }

    public static final Creator<TeacherClassCourseEntry> CREATOR = new Creator<TeacherClassCourseEntry>() {
        @Override
        public TeacherClassCourseEntry createFromParcel(Parcel in) {
            return new TeacherClassCourseEntry(in);
        }

        @Override
        public TeacherClassCourseEntry[] newArray(int size) {
            return new TeacherClassCourseEntry[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
