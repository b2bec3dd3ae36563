/*
 * Holds one unit's result on top of the fields of ScenarioLessonAbstract: last update time, score,
 * progress and four counters. Gson fills it through the SerializedName keys, and Android
 * components pass it as a Parcelable. The parcel constructor must read in exactly the order
 * writeToParcel writes: the superclass fields first, then Score, Progress, the four counters and
 * LastUpdate. Each nullable value is preceded by a presence byte, 0 for null and 1 for present, so
 * nulls survive the round trip.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PearsonScenarioCourseUnitResult extends ScenarioLessonAbstract {

    /**
     * Null when absent; it is parcelled as its millisecond value from getTime and rebuilt with new
     * Date.
     */
    @SerializedName(value = "lastUpdate")
    private Date LastUpdate;

    /**
     * Boxed so that a missing score stays null instead of becoming 0; the presence byte in
     * writeToParcel keeps that distinction across a parcel.
     */
    @SerializedName(value = "score")
    private Integer Score;

    @SerializedName(value = "progress")
    private Integer Progress;

    /**
     * The four primitive counters default to 0 when the JSON omits them and are parcelled as plain
     * ints with no presence byte.
     */
    @SerializedName(value = "finishCount")
    private int finishCount;

    @SerializedName(value = "triedCount")
    private int triedCount;

    @SerializedName(value = "correctCount")
    private int correctCount;

    @SerializedName(value = "wrongCount")
    private int wrongCount;


    protected PearsonScenarioCourseUnitResult(Parcel in) {
        super(in);
        // A 0 byte means writeToParcel found Score null; the int follows only a 1 byte, so
        // dropping this check would shift every later read by four bytes.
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
        finishCount = in.readInt();
        triedCount = in.readInt();
        correctCount = in.readInt();
        wrongCount = in.readInt();
        // Read last to match writeToParcel, which writes LastUpdate after the counters even though
        // it is declared first.
        LastUpdate = in.readByte() == 0 ? null : new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Example: a Score of 80 writes byte 1 and then int 80; a null Score writes only byte 0.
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
        if (LastUpdate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(LastUpdate.getTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild instances from a parcel; it delegates to the parcel
     * constructor.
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
