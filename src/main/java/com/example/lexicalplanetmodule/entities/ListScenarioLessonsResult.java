/*
 * Holds a response made of a lesson summary, its sub-lessons and a root lesson entry, filled by
 * Gson from the lessonInfo, subLessons and rootLesson keys and carried across an Android Parcel.
 * writeToParcel and the Parcel constructor must stay mirror images: the superclass part first,
 * then the summary, the sub-lesson list and the root entry, in that order. Parcel data has no
 * field names, so a change to the order on one side misreads every later value.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListScenarioLessonsResult extends SpeakingResult {
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;

    @SerializedName("rootLesson")
    private ScenarioSubLessonInfo RootLessonInfo;

    @Override
    public String toString() {
        return "ListScenarioLessonsResult{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                ", RootLessonInfo=" + RootLessonInfo +
                '}';
    }

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioSubLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLesson> subLessons) {
        SubLessons = subLessons;
    }

    public ScenarioSubLessonInfo getRootLessonInfo() {
        return RootLessonInfo;
    }

    public void setRootLessonInfo(ScenarioSubLessonInfo rootLessonInfo) {
        RootLessonInfo = rootLessonInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, so the Parcel constructor calls super(in) before
        // reading anything of its own; moving either call breaks every field that follows.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // writeList is untyped and writes each element together with its class, so the reader
        // rebuilds the elements with ScenarioSubLesson's class loader.
        dest.writeList(this.SubLessons);
        dest.writeParcelable(this.RootLessonInfo, flags);
    }

    public ListScenarioLessonsResult() {
    }

    protected ListScenarioLessonsResult(Parcel in) {
        super(in);
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // readList appends into an existing list rather than returning one, so the list has to be
        // created before the call.
        this.SubLessons = new ArrayList<ScenarioSubLesson>();
        in.readList(this.SubLessons, ScenarioSubLesson.class.getClassLoader());
        this.RootLessonInfo = in.readParcelable(ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListScenarioLessonsResult> CREATOR = new Parcelable.Creator<ListScenarioLessonsResult>() {
        @Override
        public ListScenarioLessonsResult createFromParcel(Parcel source) {
            return new ListScenarioLessonsResult(source);
        }

        @Override
        public ListScenarioLessonsResult[] newArray(int size) {
            return new ListScenarioLessonsResult[size];
        }
    };
}
