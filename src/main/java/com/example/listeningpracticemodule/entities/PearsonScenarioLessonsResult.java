/*
 * Carries a lesson reply: the lesson info, a flat list of sub-lessons and a root lesson tree,
 * mapped from the JSON keys lessonInfo, subLessons and rootLesson. It extends SpeakingResult, so
 * the inherited data goes into a Parcel before these three fields. The Parcel constructor reads
 * them back in the same order. It passes a class loader for each type so the Parcel can find the
 * concrete classes it recorded.
 */
package com.example.listeningpracticemodule.entities;

import DradaTix.Service.Client.ScenarioSubLesson;
import DradaTix.Service.Client.SpeakingResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioLessonsResult  extends SpeakingResult {

    /**
     * This is DradaTix.Service.Client.ScenarioLessonAbstract, not the entities class with the same
     * simple name; the readParcelable class loader below uses the same type.
     */
    @SerializedName("lessonInfo")
    private DradaTix.Service.Client.ScenarioLessonAbstract ScenarioLessonInfo;

    /**
     * After unparcelling, this list is never null. The constructor creates an ArrayList before
     * readList fills it.
     */
    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;

    //根
    @SerializedName("rootLesson")
    private PearsonScenarioRootLessonInfo RootLessonInfo;

    /**
     * Log output begins with the text ListScenarioLessonsResult rather than this class's name.
     */
    @Override
    public String toString() {
        return "ListScenarioLessonsResult{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                ", RootLessonInfo=" + RootLessonInfo +
                '}';
    }

    public DradaTix.Service.Client.ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(DradaTix.Service.Client.ScenarioLessonAbstract scenarioLessonInfo) {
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

    public PearsonScenarioLessonsResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order is lesson info, then the sub-lesson list, then the root info. This must match the
        // Parcel constructor below.
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        dest.writeList(this.SubLessons);
        dest.writeParcelable(this.RootLessonInfo, flags);
    }

    protected PearsonScenarioLessonsResult(Parcel in) {
        super(in);
        this.ScenarioLessonInfo = in.readParcelable(DradaTix.Service.Client.ScenarioLessonAbstract.class.getClassLoader());
        this.SubLessons = new ArrayList<ScenarioSubLesson>();
        in.readList(this.SubLessons, ScenarioSubLesson.class.getClassLoader());
        // The root node is rebuilt through its own CREATOR, which restores its whole subtree
        // recursively.
        this.RootLessonInfo = in.readParcelable(PearsonScenarioRootLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PearsonScenarioLessonsResult> CREATOR = new Parcelable.Creator<PearsonScenarioLessonsResult>() {
        @Override
        public PearsonScenarioLessonsResult createFromParcel(Parcel source) {
            return new PearsonScenarioLessonsResult(source);
        }

        @Override
        public PearsonScenarioLessonsResult[] newArray(int size) {
            return new PearsonScenarioLessonsResult[size];
        }
    };
}
