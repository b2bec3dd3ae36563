/*
 * Gson model pairing one lesson's info with a flat list of sub-lesson entries, all typed as
 * ScenarioLessonAbstract, that Android components can pass to each other as a Parcelable. Gson
 * fills the fields from the "lessonInfo" and "subLessons" keys. writeToParcel and the Parcel
 * constructor must write and read the two fields in the same order. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioSubLesson implements Parcelable {
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;
    @SerializedName("subLessons")
    private List<ScenarioLessonAbstract> SubLessons;

    @Override
    public String toString() {
        return "ScenarioSubLesson{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioLessonAbstract> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioLessonAbstract> subLessons) {
        SubLessons = subLessons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, so the Parcel constructor reads it first. writeTypedList then stores the
        // list without per-item class names, which is why reading it back needs
        // ScenarioLessonAbstract.CREATOR.
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        dest.writeTypedList(this.SubLessons);
    }

    public ScenarioSubLesson() {
    }

    protected ScenarioSubLesson(Parcel in) {
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        this.SubLessons = in.createTypedArrayList(ScenarioLessonAbstract.CREATOR);
    }

    public static final Parcelable.Creator<ScenarioSubLesson> CREATOR = new Parcelable.Creator<ScenarioSubLesson>() {
        @Override
        public ScenarioSubLesson createFromParcel(Parcel source) {
            return new ScenarioSubLesson(source);
        }

        @Override
        public ScenarioSubLesson[] newArray(int size) {
            return new ScenarioSubLesson[size];
        }
    };
}
