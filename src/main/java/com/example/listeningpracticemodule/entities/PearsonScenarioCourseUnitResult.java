/*
 * Holds one lesson's result on top of the ScenarioLessonAbstract fields: a score, a progress
 * value, a last-update time and four counters, all read from the JSON keys in the SerializedName
 * annotations. The class moves between Android components as a Parcelable. writeToParcel writes
 * the superclass data first, then each nullable field as a marker byte plus its value, then the
 * four int counters. The Parcel constructor reads the same sequence back, so a new field has to go
 * into both methods at the same position.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PearsonScenarioCourseUnitResult  extends ScenarioLessonAbstract {


    /**
     * 分数
     */
    @SerializedName("score")
    private Integer Score;

    /**
     * 进度
     */
    @SerializedName("progress")
    private Integer Progress;


    @SerializedName("lastUpdate")
    private java.util.Date LastUpdate;

    @SerializedName("finishCount")
    private int finishCount;                //完成的次数

    @SerializedName("triedCount")
    private int triedCount;                 //尝试的次数

    @SerializedName("correctCount")
    private int correctCount;               //正确的次数
    @SerializedName("wrongCount")
    private int wrongCount;                 //错误的次数


    /**
     * Reads in exactly the order writeToParcel writes. A single shifted read would misalign every
     * value after it.
     */
    protected PearsonScenarioCourseUnitResult(Parcel in) {
        super(in);
        // A marker byte of 0 means the boxed value was null when written, so Score stays null
        // instead of becoming 0. A marker of 1 means an int follows.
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
        if (in.readByte() == 0) {
            LastUpdate = null;
        } else {
            // The date travels as its epoch-millisecond long from getTime. For example, a Date
            // holding 1000 ms is written as 1000 and rebuilt as new Date(1000).
            LastUpdate = new Date(in.readLong());
        }
        // The counters are primitives, so they carry no marker byte. They are read unconditionally
        // in the order finish, tried, correct, wrong.
        finishCount = in.readInt();
        triedCount = in.readInt();
        correctCount = in.readInt();
        wrongCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first, because the Parcel constructor calls super(in) before
        // reading any of this class's fields.
        super.writeToParcel(dest, flags);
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
        if (LastUpdate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(LastUpdate.getTime());
        }
        dest.writeInt(finishCount);
        dest.writeInt(triedCount);
        dest.writeInt(correctCount);
        dest.writeInt(wrongCount);
    }

    /**
     * The framework calls this to rebuild instances through the protected Parcel constructor.
     */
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

    public Date getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        LastUpdate = lastUpdate;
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
}
