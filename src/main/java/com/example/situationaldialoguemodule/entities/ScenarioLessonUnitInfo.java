/*
 * Pairs a practice lesson with its sentence dictionary, both filled by Gson from JSON. When
 * parceled, both are nested as Parcelables, the lesson first and the dictionary second.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor takes a Parcel, so there is no no-arg constructor. The fields are
 * package-private and can also be set through the setters.
 */
public class ScenarioLessonUnitInfo implements Parcelable {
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
     * Reads the lesson and then the dictionary, each with its own class loader, to match
     * writeToParcel. Either one comes back null if null was written.
     */
    protected ScenarioLessonUnitInfo(Parcel in) {
        this.lesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        this.sentenceDict = in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lesson, flags);
        dest.writeParcelable(this.sentenceDict, flags);
    }

    public static final Creator<ScenarioLessonUnitInfo> CREATOR = new Creator<ScenarioLessonUnitInfo>() {
        @Override
        public ScenarioLessonUnitInfo createFromParcel(Parcel source) {
            return new ScenarioLessonUnitInfo(source);
        }

        @Override
        public ScenarioLessonUnitInfo[] newArray(int size) {
            return new ScenarioLessonUnitInfo[size];
        }
    };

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
}
