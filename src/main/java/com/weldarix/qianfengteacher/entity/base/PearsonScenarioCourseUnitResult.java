/*
 * Adds scoring figures for a scenario course unit to the lesson fields of ScenarioLessonAbstract:
 * score, progress, and the finished, tried, correct and wrong counts, with Gson mapping the JSON
 * names. Writing to and reading from a Parcel first hands off to the parent class, then handles
 * this class's fields in one fixed order. Score and Progress may be null, so each is written
 * behind a one-byte flag.
 */
package com.weldarix.qianfengteacher.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;

public class PearsonScenarioCourseUnitResult extends ScenarioLessonAbstract{

    /**
     * Boxed so that a missing score stays null rather than 0, and the Parcel code keeps that null.
     */
    @SerializedName("score")
    private Integer Score;
    @SerializedName("progress")
    private Integer Progress;
    @SerializedName("finishCount")
    private int finishCount;
    @SerializedName("triedCount")
    private int triedCount;
    @SerializedName("correctCount")
    private int correctCount;
    @SerializedName("wrongCount")
    private int wrongCount;
    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives under this field's own
     * name.
     */
    private Object lastScoresDict;

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public Integer getProgress() {
        return Progress;
    }

    public void setProgress(Integer progress) {
        Progress = progress;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTriedCount() {
        return triedCount;
    }

    public void setTriedCount(int triedCount) {
        this.triedCount = triedCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public Object getLastScoresDict() {
        return lastScoresDict;
    }

    public void setLastScoresDict(Object lastScoresDict) {
        this.lastScoresDict = lastScoresDict;
    }

    protected PearsonScenarioCourseUnitResult(Parcel in) {
        // Parent fields come first in the Parcel, matching writeToParcel, which calls super before
        // writing anything.
        super(in);
        // A flag byte of 0 means the writer saw null. Any other value means an int follows. For
        // example, a Score of 85 is stored as byte 1 then int 85, while a null Score is just byte
        // 0.
        if (in.readByte() == 0) {
            Score = null;
        } else {
            Score = in.readInt();
        }
        if (in.readByte() == 0) {
            Progress = null;
        } else {
            Progress = in.readInt();
        }
        // The four counts carry no flag and must be read in the order they are written: finished,
        // tried, correct, wrong.
        finishCount = in.readInt();
        triedCount = in.readInt();
        correctCount = in.readInt();
        wrongCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        // The flag keeps writeInt from unboxing a null Integer, which would throw a
        // NullPointerException.
        if (Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Score);
        }
        if (Progress == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Progress);
        }
        dest.writeInt(finishCount);
        dest.writeInt(triedCount);
        dest.writeInt(correctCount);
        dest.writeInt(wrongCount);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PearsonScenarioCourseUnitResult> CREATOR = new Parcelable.Creator<PearsonScenarioCourseUnitResult>() {
        @Override
        public PearsonScenarioCourseUnitResult createFromParcel(Parcel in) {
            return new PearsonScenarioCourseUnitResult(in);
        }

        @Override
        public PearsonScenarioCourseUnitResult[] newArray(int size) {
            return new PearsonScenarioCourseUnitResult[size];
        }
    };
}
