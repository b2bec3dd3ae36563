/*
 * Extends SpeakingResult with a scenario's lesson info, its sub-lessons and its root lesson tree,
 * which Gson fills from lessonInfo, subLessons and rootLesson. The public no-argument constructor
 * serves Gson and manual building. The Parcel constructor and writeToParcel move the object
 * between components. Both first pass through SpeakingResult and then handle the three fields in
 * the same order: lesson info, sub-lesson list, root lesson.
 */
package com.weldarix.qianfengapp.entity.base;

import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLesson;
import DradaTix.Service.Client.SpeakingResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioLessonsResult extends SpeakingResult {


    public PearsonScenarioLessonsResult() {

    }

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;
    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;
    @SerializedName("rootLesson")
    private PearsonScenarioRootLessonInfo RootLessonInfo;

    protected PearsonScenarioLessonsResult(Parcel in) {
        super(in);
        // The class loader passed here is used to resolve the class name that writeParcelable
        // stored ahead of the object.
        ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // A fresh list is made because readList appends into the list it is given; a null list
        // written by writeList reads back as this empty list.
        SubLessons = new ArrayList<ScenarioSubLesson>();
        in.readList(SubLessons, ScenarioSubLesson.class.getClassLoader());
        RootLessonInfo = in.readParcelable(PearsonScenarioRootLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PearsonScenarioLessonsResult> CREATOR = new Parcelable.Creator<PearsonScenarioLessonsResult>() {
        @Override
        public PearsonScenarioLessonsResult createFromParcel(Parcel in) {
            return new PearsonScenarioLessonsResult(in);
        }

        @Override
        public PearsonScenarioLessonsResult[] newArray(int size) {
            return new PearsonScenarioLessonsResult[size];
        }
    };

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

    public PearsonScenarioRootLessonInfo getRootLessonInfo() {
        return RootLessonInfo;
    }

    public void setRootLessonInfo(PearsonScenarioRootLessonInfo rootLessonInfo) {
        RootLessonInfo = rootLessonInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(ScenarioLessonInfo, flags);
        // writeList stores each sub-lesson together with its type, which the readList call in the
        // constructor uses to rebuild the elements.
        dest.writeList(SubLessons);
        dest.writeParcelable(RootLessonInfo, flags);
    }
}
