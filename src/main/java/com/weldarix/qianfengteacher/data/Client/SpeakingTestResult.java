/*
 * Pairs a time with a nullable integer score, filled by Gson from the keys time and score and made
 * Parcelable. The time goes into the parcel as epoch milliseconds, with -1 for null, and the score
 * goes in through writeValue, so a missing score stays null.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SpeakingTestResult implements Parcelable {
    @SerializedName("time")
    private Date Time;

    @SerializedName("score")
    private Integer Score;

    public Date getTime() {
        return Time;
    }

    public void setTime(Date _time) {
        Time = _time;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer _score) {
        Score = _score;
    }

    public static final Parcelable.Creator<SpeakingTestResult> CREATOR = new Parcelable.Creator<SpeakingTestResult>() {
        @Override
        public SpeakingTestResult createFromParcel(Parcel source) {
            return new SpeakingTestResult(source);
        }

        @Override
        public SpeakingTestResult[] newArray(int size) {
            return new SpeakingTestResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Time != null ? this.Time.getTime() : -1);
        dest.writeValue(this.Score);
    }

    public SpeakingTestResult() {
    }

    protected SpeakingTestResult(Parcel in) {
        long tmpTime = in.readLong();
        // The reader builds a new Date equal to the written one; for example, 1000 read back
        // becomes a Date one second after the epoch.
        this.Time = tmpTime == -1 ? null : new Date(tmpTime);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
