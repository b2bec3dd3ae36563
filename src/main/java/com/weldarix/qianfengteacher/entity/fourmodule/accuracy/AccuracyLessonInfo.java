/*
 * Extends scenario lesson data with counts of correct and wrong answers taken from the
 * "correctCount" and "wrongCount" JSON fields. Parceling chains to the parent first. The parent's
 * fields therefore fill the front of the Parcel, and the two ints follow them.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;

public class AccuracyLessonInfo extends ScenarioLessonAbstract {

    /**
     * Plain int fields hold 0 unless the JSON sets them, so a missing count reads as zero rather
     * than as absent.
     */
    @SerializedName("correctCount")
    int correctCount;

    @SerializedName("wrongCount")
    int wrongCount;

    /**
     * The scenario lesson fields come first, then the two ints in the order writeToParcel writes
     * them: correctCount, then wrongCount. Swapping either side swaps the counts.
     */
    protected AccuracyLessonInfo(Parcel in) {
        super(in);
        correctCount = in.readInt();
        wrongCount = in.readInt();
    }

    public static final Creator<AccuracyLessonInfo> CREATOR = new Creator<AccuracyLessonInfo>() {
        @Override
        public AccuracyLessonInfo createFromParcel(Parcel in) {
            return new AccuracyLessonInfo(in);
        }

        @Override
        public AccuracyLessonInfo[] newArray(int size) {
            return new AccuracyLessonInfo[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Calling the parent first keeps the layout in step with the constructor's super(in),
        // which consumes the parent's fields before the counts.
        super.writeToParcel(parcel, i);
        parcel.writeInt(correctCount);
        parcel.writeInt(wrongCount);
    }
}
