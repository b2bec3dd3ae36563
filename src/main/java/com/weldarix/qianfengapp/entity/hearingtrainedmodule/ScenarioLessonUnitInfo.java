/*
 * Bundles one scenario's practice lesson with its video sentence dictionary so both travel
 * together. Gson parses it from the lesson and sentenceDict keys, and it is passed between
 * components as a Parcelable. Each part is parcelled as a whole object via writeParcelable, the
 * lesson first and the dictionary second. The Parcel constructor reads them back in that same
 * order.
 */
package com.weldarix.qianfengapp.entity.hearingtrainedmodule;

import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.VideoSentenceDictionary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//  一个场景的课程信息 包括课程本身 和句子字典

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

    protected ScenarioLessonUnitInfo(Parcel in) {

        // Each class loader resolves the class name stored in the parcel. Swapping these two
        // reads, or the matching writes, would try to rebuild the lesson from the dictionary's
        // data. A null part round-trips as null.
        lesson = (PracticeScenarioLesson) in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        sentenceDict = (VideoSentenceDictionary) in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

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
