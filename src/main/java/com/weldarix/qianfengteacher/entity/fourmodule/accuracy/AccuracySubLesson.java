/*
 * Describes a tree of accuracy lessons. Each node carries its own lesson info with counts and a
 * list of child nodes of the same type. Gson builds the tree from nested "subLessons" arrays. The
 * Parcel form walks it depth-first, writing a node's info before its children.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccuracySubLesson implements Parcelable {

    @SerializedName("lessonInfo")
    private AccuracyLessonInfo lessonInfo;

    @SerializedName("subLessons")
    private List<AccuracySubLesson> subLessons;

    protected AccuracySubLesson(Parcel in) {
        lessonInfo = in.readParcelable(AccuracyLessonInfo.class.getClassLoader());
        // The children are rebuilt by recursion through this class's own CREATOR. The recursion
        // stops at any node whose list was written as null or empty.
        subLessons = in.createTypedArrayList(AccuracySubLesson.CREATOR);
    }

    public static final Creator<AccuracySubLesson> CREATOR = new Creator<AccuracySubLesson>() {
        @Override
        public AccuracySubLesson createFromParcel(Parcel in) {
            return new AccuracySubLesson(in);
        }

        @Override
        public AccuracySubLesson[] newArray(int size) {
            return new AccuracySubLesson[size];
        }
    };

    public AccuracyLessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(AccuracyLessonInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public List<AccuracySubLesson> getSubLessons() {
        return subLessons;
    }

    public void setSubLessons(List<AccuracySubLesson> subLessons) {
        this.subLessons = subLessons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Info goes first, then the children, and each child writes its own info and children in
        // turn. For a root with two children, the Parcel holds the root's info, the count 2, then
        // the first child's info and list, then the second child's.
        parcel.writeParcelable(lessonInfo, i);
        parcel.writeTypedList(subLessons);
    }
}
