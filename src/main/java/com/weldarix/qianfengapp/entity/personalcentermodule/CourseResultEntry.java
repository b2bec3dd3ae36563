package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;

import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassCourseResult;

/**
 * A course of the student's class: id, names and avatar, the same record as a class's course;
 * parcelled inside CourseResult.
 */
public class CourseResultEntry extends ClassCourseResult {

    protected CourseResultEntry(Parcel in) {
        super(in);
    }

    public static final Creator<CourseResultEntry> CREATOR = new Creator<CourseResultEntry>() {
        @Override
        public CourseResultEntry createFromParcel(Parcel in) {
            return new CourseResultEntry(in);
        }

        @Override
        public CourseResultEntry[] newArray(int size) {
            return new CourseResultEntry[size];
        }
    };
}
