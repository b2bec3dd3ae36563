/*
 * Groups a lesson's info, its sub-lessons and a root lesson tree into one SpeakingResult. Gson
 * populates it from the lessonInfo, subLessons and rootLesson keys, and Android components pass it
 * as a Parcelable. writeToParcel and the parcel constructor both handle the inherited
 * SpeakingResult fields first and then the three own fields in the same order. Changing one side
 * without the other breaks unparcelling.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioLessonsResult extends SpeakingResult
{
    /**
     * Declared as the abstract base type; writeParcelable records the concrete class of the value,
     * and readParcelable recreates that class through its own creator.
     */
    @SerializedName(value = "lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName(value = "subLessons")
    private List<ScenarioSubLesson> SubLessons;

    @SerializedName(value = "rootLesson")
    private PearsonScenarioRootLessonInfo RootLessonInfo;


    @Override
    public String toString() {
        // Prints under the label ListScenarioLessonsResult, not under this class's name.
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // writeList stores each element together with its type, so ScenarioSubLesson items can be
        // rebuilt on the reading side.
        dest.writeList(this.SubLessons);
        dest.writeParcelable(this.RootLessonInfo, flags);
    }

    /**
     * Every field stays null until it is set or filled by Gson.
     */
    public PearsonScenarioLessonsResult() {
    }

    protected PearsonScenarioLessonsResult(Parcel in) {
        super(in);
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // A fresh list is needed because readList adds into the list it is given. A null
        // SubLessons therefore comes back as an empty list, not null.
        this.SubLessons = new ArrayList<ScenarioSubLesson>();
        in.readList(this.SubLessons, ScenarioSubLesson.class.getClassLoader());
        this.RootLessonInfo = in.readParcelable(PearsonScenarioRootLessonInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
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
