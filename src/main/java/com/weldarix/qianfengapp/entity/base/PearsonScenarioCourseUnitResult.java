/*
 * Extends the scenario lesson abstract with a user's result on one unit: a nullable score and
 * progress, four attempt counters and a last-update time. Gson fills it from JSON keys, and the
 * Parcel constructor and writeToParcel carry it between components. Both sides first delegate to
 * ScenarioLessonAbstract and then handle the fields declared here in one fixed order. Any change
 * to that order on one side has to be made on the other.
 */
package com.weldarix.qianfengapp.entity.base;

import DradaTix.Service.Client.ScenarioLessonAbstract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PearsonScenarioCourseUnitResult extends ScenarioLessonAbstract {

    /**
     * Integer rather than int, so a JSON null or a missing score stays null and is not confused
     * with a score of 0.
     */
    @SerializedName("score")
    private Integer Score ; //双重Nullable

    @SerializedName("progress")
    private Integer Progress;

    @SerializedName("lastUpdate")
    private Date LastUpdate;

    /**
     * The four counters are primitive, so a key missing from the JSON leaves them at 0.
     */
    @SerializedName("finishCount")
    private int finishCount;

    @SerializedName("triedCount")
    private int triedCount;

    @SerializedName("correctCount")
    private int correctCount;

    @SerializedName("wrongCount")
    private int wrongCount;

    protected PearsonScenarioCourseUnitResult(Parcel in) {
        // Reads the superclass fields first, because writeToParcel writes them before anything
        // declared here.
        super(in);
        // Each nullable field is preceded by a presence byte: 0 means null and nothing follows,
        // otherwise the value follows (an int, or a long for LastUpdate). Example: Score 80 and
        // Progress null give byte 1, int 80, byte 0, then the four counts.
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
        if (in.readByte() == 0) {
            LastUpdate = null;
        } else {
            // Restores the date from the milliseconds since the epoch that getTime wrote.
            LastUpdate = new Date(in.readLong());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The counters are written without a presence byte, since an int can't be null.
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
     * Lets Parcel and Bundle code rebuild this exact subclass through the Parcel constructor.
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

    /**
     * May return null, and unboxing the result into an int without a check throws
     * NullPointerException.
     */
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
