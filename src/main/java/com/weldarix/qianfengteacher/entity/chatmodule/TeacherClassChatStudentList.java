/*
 * Carries the student entries of a class chat, read from the JSON key "entries" and parcelled as a
 * typed list of Student.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.Student;

import java.util.List;

public class TeacherClassChatStudentList implements Parcelable {
    public static final Creator<TeacherClassChatStudentList> CREATOR = new Creator<TeacherClassChatStudentList>() {
        @Override
        public TeacherClassChatStudentList createFromParcel(Parcel in) {
            return new TeacherClassChatStudentList(in);
        }

        @Override
        public TeacherClassChatStudentList[] newArray(int size) {
            return new TeacherClassChatStudentList[size];
        }
    };
    @SerializedName("entries")
    List<Student> entries;

    protected TeacherClassChatStudentList(Parcel in) {
        // Relies on Student.CREATOR to rebuild each element, since writeTypedList stores only the
        // element contents. A null list round-trips as null, and an empty list comes back as an
        // empty list.
        entries = in.createTypedArrayList(Student.CREATOR);
    }

    public List<Student> getEntries() {
        return entries;
    }

    public void setEntries(List<Student> entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }
}
