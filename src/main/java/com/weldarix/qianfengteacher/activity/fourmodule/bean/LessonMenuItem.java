/*
 * A node in a lesson menu tree, holding an id, a name, a sort key and child nodes. It is
 * Parcelable, and writeToParcel and the Parcel constructor write and read the fields in the same
 * order. Children are parceled recursively through the same CREATOR, so a whole subtree travels as
 * one object.
 */
package com.weldarix.qianfengteacher.activity.fourmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonMenuItem implements Parcelable {
    private String lessonId;
    private String lessonName;
    private String rootBookSort;
    private List<LessonMenuItem> children;

    public LessonMenuItem(){
        children = new ArrayList<>();
    }

    /**
     * The read order must match writeToParcel exactly. Swapping two fields on one side would put
     * the name into the id and vice versa.
     */
    protected LessonMenuItem(Parcel in) {
        lessonId = in.readString();
        lessonName = in.readString();
        rootBookSort = in.readString();
        // Each child is rebuilt through CREATOR, which calls this constructor again for every
        // level of the tree.
        children = in.createTypedArrayList(LessonMenuItem.CREATOR);
    }

    public static final Creator<LessonMenuItem> CREATOR = new Creator<LessonMenuItem>() {
        @Override
        public LessonMenuItem createFromParcel(Parcel in) {
            return new LessonMenuItem(in);
        }

        @Override
        public LessonMenuItem[] newArray(int size) {
            return new LessonMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lessonId);
        parcel.writeString(lessonName);
        parcel.writeString(rootBookSort);
        parcel.writeTypedList(children);
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getRootBookSort() {
        // Returns the sort key with surrounding whitespace trimmed, or "0" if the key is null or
        // empty. " 3 " becomes "3", while "  " is not empty and so trims to "".
        if (!TextUtils.isEmpty(rootBookSort)) return rootBookSort.trim();
        return "0";
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    public List<LessonMenuItem> getChildren() {
        return children;
    }

    /**
     * Appends to the existing children and never replaces them, so calling it twice with the same
     * list duplicates the entries.
     */
    public void addChildren(List<LessonMenuItem> children) {
        this.children.addAll(children);
    }

    @Override
    public String toString() {
        // String conversion shows the lesson name, which is null if no name was set.
        return lessonName;
    }
}
