/*
 * Bundles a PracticeScenarioLesson with a VideoSentenceDictionary under the JSON keys lesson and
 * sentenceDict, and carries the pair through Android parcels. Each part is written with
 * writeParcelable and read back with readParcelable, lesson first, so both types must be
 * Parcelable and the two methods must keep this order.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScenarioLessonUnitInfo implements Parcelable {

    /**
     * Package-private fields, so classes in this package can reach them directly as well as
     * through the accessors.
     */
    @SerializedName("lesson")
    PracticeScenarioLesson lesson;
    @SerializedName("sentenceDict")
    VideoSentenceDictionary sentenceDict;

    @Override
    public String toString() {
        return "ScenarioLessonUnitInfo{" +
                "lesson=" + lesson +
                ", sentenceDict=" + sentenceDict +
                '}';
    }

    /**
     * The only declared constructor, used by CREATOR; it reads lesson and then sentenceDict,
     * matching writeToParcel.
     */
    protected ScenarioLessonUnitInfo(Parcel in) {
        // Each class loader lets readParcelable find the concrete class whose name writeParcelable
        // recorded; a part written as null comes back null.
        this.lesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        this.sentenceDict = in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, so an instance of a subclass
        // keeps its type after the round trip.
        dest.writeParcelable(this.lesson, flags);
        dest.writeParcelable(this.sentenceDict, flags);
    }

    public PracticeScenarioLesson getLesson() {
        return lesson;
    }

    public void setLesson(PracticeScenarioLesson lesson) {
        this.lesson = lesson;
    }

    public VideoSentenceDictionary getSentenceDict() {
        return sentenceDict;
    }

    public void setSentenceDict(VideoSentenceDictionary sentenceDict) {
        this.sentenceDict = sentenceDict;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ScenarioLessonUnitInfo> CREATOR = new Parcelable.Creator<ScenarioLessonUnitInfo>() {
        @Override
        public ScenarioLessonUnitInfo createFromParcel(Parcel source) {
            return new ScenarioLessonUnitInfo(source);
        }

        @Override
        public ScenarioLessonUnitInfo[] newArray(int size) {
            return new ScenarioLessonUnitInfo[size];
        }
    };
}
