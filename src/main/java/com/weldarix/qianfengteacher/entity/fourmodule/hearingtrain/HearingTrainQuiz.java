/*
 * Extends the client Quiz with a learner's practice record for one question: last practice time,
 * high and last scores and a practiced flag. It also adds its own answer explanation, point value
 * and difficulty level. The explanation and point-value accessors override those of Quiz and work
 * on this class's own fields. For parceling, each nullable field gets a marker byte before its
 * value, and writeToParcel and the protected constructor must keep the same sequence.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.Quiz;

import java.util.Date;

public class HearingTrainQuiz extends Quiz implements Parcelable {

    /**
     * Parceled as epoch milliseconds from getTime and restored with new Date.
     */
    @SerializedName("lastTime")
    private Date LastTime;

    /**
     * Boxed so a missing score stays null; HighScore and LastScore each carry a presence byte in
     * the parcel.
     */
    @SerializedName("highScore")
    private Integer HighScore;

    @SerializedName("lastScore")
    private Integer LastScore;

    /**
     * A three-state flag (true, false or unknown as null), which the parcel stores in a single
     * byte.
     */
    @SerializedName("isPracticed")
    private Boolean IsPracticed;

    @SerializedName("answerExpl")
    private String answerExpl;

    @SerializedName("pointValue")
    private int pointValue;

    @SerializedName("difLevel")
    private int difLevel;

    public Date getLastTime() {
        return LastTime;
    }

    public void setLastTime(Date lastTime) {
        LastTime = lastTime;
    }

    public Integer getHighScore() {
        return HighScore;
    }

    public void setHighScore(Integer highScore) {
        HighScore = highScore;
    }

    public Integer getLastScore() {
        return LastScore;
    }

    public void setLastScore(Integer lastScore) {
        LastScore = lastScore;
    }

    public Boolean getPracticed() {
        return IsPracticed;
    }

    public void setPracticed(Boolean practiced) {
        IsPracticed = practiced;
    }

    @Override
    public String getAnswerExpl() {
        return answerExpl;
    }

    @Override
    public void setAnswerExpl(String answerExpl) {
        this.answerExpl = answerExpl;
    }

    @Override
    public int getPointValue() {
        return pointValue;
    }

    @Override
    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }

    public int getDifLevel() {
        return difLevel;
    }

    public void setDifLevel(int difLevel) {
        this.difLevel = difLevel;
    }


    /**
     * Field order: high score, last score, practiced flag, explanation, point value, difficulty,
     * last time.
     * The parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writing a null Integer with writeInt would unbox it and throw. So a 0 byte stands for
        // null, and a 1 byte is followed by the score; for example, a HighScore of 85 becomes byte
        // 1 and then int 85.
        if (HighScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(HighScore);
        }
        if (LastScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(LastScore);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (IsPracticed == null ? 0 : IsPracticed ? 1 : 2));
        dest.writeString(answerExpl);
        dest.writeInt(pointValue);
        dest.writeInt(difLevel);
        if (LastTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(LastTime.getTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HearingTrainQuiz> CREATOR = new Creator<HearingTrainQuiz>() {
        @Override
        public HearingTrainQuiz createFromParcel(Parcel in) {
            return new HearingTrainQuiz(in);
        }

        @Override
        public HearingTrainQuiz[] newArray(int size) {
            return new HearingTrainQuiz[size];
        }
    };

    protected HearingTrainQuiz(Parcel in) {

        if (in.readByte() == 0) {
            HighScore = null;
        } else {
            HighScore = in.readInt();
        }
        if (in.readByte() == 0) {
            LastScore = null;
        } else {
            LastScore = in.readInt();
        }
        byte tmpIsPracticed = in.readByte();
        // Byte 0 gives null; otherwise only 1 reads as true, so the 2 written for false comes back
        // as false.
        IsPracticed = tmpIsPracticed == 0 ? null : tmpIsPracticed == 1;
        answerExpl = in.readString();
        pointValue = in.readInt();
        difLevel = in.readInt();
        // Uses the same presence-byte scheme as the scores: 0 means no time, and 1 is followed by
        // the millisecond value.
        if (in.readByte() == 0) {
            LastTime = null;
        } else {
            LastTime = new Date(in.readLong());
        }
    }
}
