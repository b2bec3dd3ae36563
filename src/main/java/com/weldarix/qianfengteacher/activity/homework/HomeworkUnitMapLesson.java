/*
 * Holds a lesson's parent lesson, its unit and a root-book sort key, and can be passed in an
 * Intent or Bundle through Parcelable; the Parcel constructor reads back exactly the five fields
 * that writeToParcel writes.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeworkUnitMapLesson implements Parcelable {

    private String parentLessonId;
    private String parentLessonName;
    private String unitId;
    private String unitName;
    /**
     * An ordering key copied as is; nothing in this class compares by it.
     */
    private int rootBookSort;

    public HomeworkUnitMapLesson(String parentLessonId, String parentLessonName,
            String unitId, String unitName, int rootBookSort) {
        this.parentLessonId = parentLessonId;
        this.parentLessonName = parentLessonName;
        this.unitId = unitId;
        this.unitName = unitName;
        this.rootBookSort = rootBookSort;
    }

    /**
     * Reads in the order writeToParcel writes, four strings then the int. Adding or reordering a
     * field means changing both methods together, or values land in the wrong fields.
     */
    protected HomeworkUnitMapLesson(Parcel in) {
        this.parentLessonId = in.readString();
        this.parentLessonName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.rootBookSort = in.readInt();
    }

    /**
     * Lets Android rebuild instances and typed arrays when a Parcel is unmarshalled; the field
     * must stay public, static and named CREATOR.
     */
    public static final Creator<HomeworkUnitMapLesson> CREATOR = new Creator<HomeworkUnitMapLesson>() {
        @Override
        public HomeworkUnitMapLesson createFromParcel(Parcel in) {
            return new HomeworkUnitMapLesson(in);
        }

        @Override
        public HomeworkUnitMapLesson[] newArray(int size) {
            return new HomeworkUnitMapLesson[size];
        }
    };

    public String getParentLessonId() {
        return parentLessonId;
    }

    public void setParentLessonId(String parentLessonId) {
        this.parentLessonId = parentLessonId;
    }

    public String getParentLessonName() {
        return parentLessonName;
    }

    public void setParentLessonName(String parentLessonName) {
        this.parentLessonName = parentLessonName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getRootBookSort() {
        return rootBookSort;
    }

    public void setRootBookSort(int rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    /**
     * Zero, because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentLessonId);
        dest.writeString(this.parentLessonName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeInt(this.rootBookSort);
    }
}
