/*
 * Holds one lesson of the word-study summary: its id and name, the lesson-level average scores
 * kept as strings, the per-item SummaryDictionaryEntry list and the lesson's learning-item list.
 * Gson fills it from one element of the entries array in WordStudyEntries. It travels as a
 * Parcelable whose constructor and writeToParcel must treat the six fields in the same order. The
 * two lists are kept separately, and nothing here matches or sorts one against the other.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;

import java.util.List;

/**
 * <p>
 * 单个课文实体类
 * "lessonId": "59f003775053efab1da182af",
 * "lessonName": "LM3任务1",
 * "lessonaverageturnScore": "0.00",
 * "lessonaveragehighScore": "0.00",
 * "summaryDictionary": [
 * {
 * "averageturnScore": 0,
 * "averagehighScore": 0,
 * "totalScore": 0,
 * "lastTime": "0001-01-01 00:00:00",
 * "totalfinishedNumber": 0,
 * "finishedstudent": [],
 */
public class WordStudyEntry implements Parcelable {

    public static final Creator<WordStudyEntry> CREATOR = new Creator<WordStudyEntry>() {
        @Override
        public WordStudyEntry createFromParcel(Parcel in) {
            return new WordStudyEntry(in);
        }

        @Override
        public WordStudyEntry[] newArray(int size) {
            return new WordStudyEntry[size];
        }
    };

    @SerializedName("lessonId")
    String lessonId;
    @SerializedName("lessonName")
    String lessonName;
    /**
     * The lesson averages are strings, as in the JSON sample above, while SummaryDictionaryEntry
     * keeps its averages as doubles, so any arithmetic on these must parse them first.
     */
    @SerializedName("lessonaverageturnScore")
    String lessonaverageturnScore;
    @SerializedName("lessonaveragehighScore")
    String lessonaveragehighScore;
    @SerializedName("summaryDictionary")
    List<SummaryDictionaryEntry> summaryDictionary;

    @SerializedName("learningItem")
    List<ScenarioLessonLearningItem> learningItem;  //作为同类型排序的依据


    /**
     * Reads the four strings first and then the two typed lists, matching writeToParcel; each list
     * comes back null if it was written as null.
     */
    protected WordStudyEntry(Parcel in) {
        lessonId                = in.readString();
        lessonName              = in.readString();
        lessonaverageturnScore  = in.readString();
        lessonaveragehighScore  = in.readString();
        // Each element is rebuilt by SummaryDictionaryEntry.CREATOR, so this list reads correctly
        // only while that class's own constructor and writeToParcel agree.
        summaryDictionary       = in.createTypedArrayList(SummaryDictionaryEntry.CREATOR);
        learningItem            = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
    }

    /**
     * The debug text covers the id, name, averages and summary list, with each summary printed
     * through its own toString.
     */
    @Override
    public String toString() {
        return "WordStudyEntry{" +
                "lessonId='" + lessonId + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", lessonaverageturnScore='" + lessonaverageturnScore + '\'' +
                ", lessonaveragehighScore='" + lessonaveragehighScore + '\'' +
                ", summaryDictionary=" + summaryDictionary +
                '}';
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonaverageturnScore() {
        return lessonaverageturnScore;
    }

    public void setLessonaverageturnScore(String lessonaverageturnScore) {
        this.lessonaverageturnScore = lessonaverageturnScore;
    }

    public String getLessonaveragehighScore() {
        return lessonaveragehighScore;
    }

    public void setLessonaveragehighScore(String lessonaveragehighScore) {
        this.lessonaveragehighScore = lessonaveragehighScore;
    }

    public List<SummaryDictionaryEntry> getSummaryDictionary() {
        return summaryDictionary;
    }

    public void setSummaryDictionary(List<SummaryDictionaryEntry> summaryDictionary) {
        this.summaryDictionary = summaryDictionary;
    }

    public List<ScenarioLessonLearningItem> getLearningItem() {
        return learningItem;
    }

    public void setLearningItem(List<ScenarioLessonLearningItem> learningItem) {
        this.learningItem = learningItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a length followed by each element's writeToParcel output, or a null
     * marker for a null list, and createTypedArrayList in the constructor reads that back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lessonId);
        dest.writeString(lessonName);
        dest.writeString(lessonaverageturnScore);
        dest.writeString(lessonaveragehighScore);
        dest.writeTypedList(summaryDictionary);
        dest.writeTypedList(learningItem);
    }
}
