/*
 * Carries the list of a teacher's classes found under the JSON "entries" key, one TeacherClassItem
 * per class, and flattens that list into a Parcel with the typed-list helpers.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 老师班级数据
 */
public class TeacherClassEntries implements Parcelable {

    public List<TeacherClassItem> getEntries() {
        return entries;
    }

    public void setEntries(List<TeacherClassItem> entries) {
        this.entries = entries;
    }

    @SerializedName("entries")
    List<TeacherClassItem> entries;

    @Override
    public String toString() {
        return "TeacherClassEntries{" +
                "entries=" + entries +
                '}';
    }

    /**
     * Each element is rebuilt through TeacherClassItem.CREATOR. A list that was null when written
     * by writeTypedList comes back as null rather than empty, so callers of getEntries must handle
     * both.
     */
    protected TeacherClassEntries(Parcel in) {
        entries = in.createTypedArrayList(TeacherClassItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeacherClassEntries> CREATOR = new Creator<TeacherClassEntries>() {
        @Override
        public TeacherClassEntries createFromParcel(Parcel in) {
            return new TeacherClassEntries(in);
        }

        @Override
        public TeacherClassEntries[] newArray(int size) {
            return new TeacherClassEntries[size];
        }
    };
}
