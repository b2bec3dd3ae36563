/*
 * Pairs a PracticeScenarioLesson with a VideoSentenceDictionary, which Gson fills from the lesson
 * and sentenceDict keys, and passes them between components as a Parcelable. Each field is written
 * as a nested Parcelable, lesson first, and read back in that same order.
 */
package com.weldarix.qianfengteacher.entity.hearingtrainedmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.PracticeScenarioLesson;
import com.weldarix.qianfengteacher.data.Client.VideoSentenceDictionary;

public class ScenarioLessonUnitInfo implements Parcelable {
    @SerializedName("lesson")
    PracticeScenarioLesson lesson;
    @SerializedName("sentenceDict")
    VideoSentenceDictionary sentenceDict;

    /**
     * readParcelable uses each class's loader to resolve the class name that writeParcelable
     * stored. A null field was written as a null marker and comes back as null.
     */
    protected ScenarioLessonUnitInfo(Parcel in) {
        lesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        sentenceDict = in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay lesson then sentenceDict so that it matches the constructor.
        dest.writeParcelable(lesson, flags);
        dest.writeParcelable(sentenceDict, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScenarioLessonUnitInfo> CREATOR = new Creator<ScenarioLessonUnitInfo>() {
        @Override
        public ScenarioLessonUnitInfo createFromParcel(Parcel in) {
            return new ScenarioLessonUnitInfo(in);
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
}
