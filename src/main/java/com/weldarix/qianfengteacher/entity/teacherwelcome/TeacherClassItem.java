/*
 * Describes one class a teacher manages. Gson fills the class details from "class", the student
 * count from "studentNum" and the book or course info from "course". The Parcel form stores the
 * class entry, then the int count, then the course info, and the reading constructor mirrors that
 * sequence exactly.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.ClassChooseBookInfo;

/**
 * 老师单个班级数据
 */
public class TeacherClassItem implements Parcelable {


    public ClassChooseBookInfo getClassChooseBookInfo() {
        return classChooseBookInfo;
    }

    public void setClassChooseBookInfo(ClassChooseBookInfo classChooseBookInfo) {
        this.classChooseBookInfo = classChooseBookInfo;
    }

    /**
     * Populated from the JSON key "course", not from a key matching the field name.
     */
    @SerializedName("course")
    ClassChooseBookInfo classChooseBookInfo;
    @Override
    public String toString() {
        return "TeacherClassItem{" +
                "classEntry=" + classEntry +
                ", studentNum=" + studentNum +
                '}';
    }

    public ClassEntry getClassEntry() {
        return classEntry;
    }

    public void setClassEntry(ClassEntry classEntry) {
        this.classEntry = classEntry;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    @SerializedName("class")
    ClassEntry classEntry;
    @SerializedName("studentNum")
    int studentNum;

    /**
     * Reads in the same order that writeToParcel writes. Adding a field to only one of the two
     * would shift every later read.
     */
    protected TeacherClassItem(Parcel in) {
        classEntry = in.readParcelable(ClassEntry.class.getClassLoader());
        studentNum = in.readInt();
        classChooseBookInfo = in.readParcelable(ClassChooseBookInfo.class.getClassLoader());
    }

    /**
     * This no-argument constructor lets Gson or callers create an empty item. studentNum then
     * starts at 0 and both object fields start as null.
     */
    public TeacherClassItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.classEntry, flags);
        dest.writeInt(this.studentNum);
        dest.writeParcelable(this.classChooseBookInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeacherClassItem> CREATOR = new Creator<TeacherClassItem>() {
        @Override
        public TeacherClassItem createFromParcel(Parcel in) {
            return new TeacherClassItem(in);
        }

        @Override
        public TeacherClassItem[] newArray(int size) {
            return new TeacherClassItem[size];
        }
    };
}
