/*
 * Gson model of one test outcome, a time and an integer score. It also passes between Android
 * components as a Parcelable, with the time written first and the score second.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScenarioTestResult implements Parcelable {
    protected ScenarioTestResult(Parcel in){
        long tmpTime=in.readLong();
        // A stored -1 means the time was null: a null Time is written as -1 and read back as null.
        // Any other long becomes a Date that many milliseconds after the epoch.
        this.Time=tmpTime==-1?null:new Date(tmpTime);
        this.Score=(Integer)in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ScenarioTestResult> CREATOR=new Creator<ScenarioTestResult>(){
        @Override
        public ScenarioTestResult createFromParcel(Parcel parcel) {
            return new ScenarioTestResult(parcel);
        }

        @Override
        public ScenarioTestResult[]newArray(int i){
            return new ScenarioTestResult[i];
        }
    };

    @SerializedName("time")
    private Date Time;
    @SerializedName("score")
    private Integer Score;

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public ScenarioTestResult(){ }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(Time!=null?Time.getTime():-1);
        parcel.writeValue(Score);
    }
}
