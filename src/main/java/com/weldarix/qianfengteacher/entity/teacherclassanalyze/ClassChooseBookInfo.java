package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;

import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassCourseResult;

/**
 * The book chosen for a class, as the class list gives it: id, names and cover image.
 */
public class ClassChooseBookInfo extends ClassCourseResult {

    protected ClassChooseBookInfo(Parcel in) {
        super(in);
    }

    public static final Creator<ClassChooseBookInfo> CREATOR = new Creator<ClassChooseBookInfo>() {
        @Override
        public ClassChooseBookInfo createFromParcel(Parcel in) {
            return new ClassChooseBookInfo(in);
        }

        @Override
        public ClassChooseBookInfo[] newArray(int size) {
            return new ClassChooseBookInfo[size];
        }
    };
}
