/*
 * Forms a tree of lessons: each node holds one ScenarioLessonAbstract summary and a list of child
 * nodes of this same type, read from the JSON keys lessonInfo and subLessons. Parceling and
 * toString both descend through the children, so their work grows with the size and depth of the
 * tree.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioSubLessonInfo implements Parcelable {
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;
    /**
     * Recursive: each child may hold its own subLessons.
     */
    @SerializedName("subLessons")
    private List<ScenarioSubLessonInfo> SubLessons;

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioSubLessonInfo> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLessonInfo> subLessons) {
        SubLessons = subLessons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // writeList stores each child through writeValue, which writes the child's class and then
        // calls its writeToParcel, so the whole subtree is flattened into the parcel.
        dest.writeList(this.SubLessons);
    }

    public ScenarioSubLessonInfo() {
    }

    protected ScenarioSubLessonInfo(Parcel in) {
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // A fresh list is created before readList fills it, so a null SubLessons on the writing
        // side arrives as an empty list, not null.
        this.SubLessons = new ArrayList<ScenarioSubLessonInfo>();
        in.readList(this.SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioSubLessonInfo> CREATOR = new Parcelable.Creator<ScenarioSubLessonInfo>() {
        @Override
        public ScenarioSubLessonInfo createFromParcel(Parcel source) {
            return new ScenarioSubLessonInfo(source);
        }

        @Override
        public ScenarioSubLessonInfo[] newArray(int size) {
            return new ScenarioSubLessonInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints nested children through their own toString, so a deep tree yields a long string.
        return "ScenarioSubLessonInfo{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
