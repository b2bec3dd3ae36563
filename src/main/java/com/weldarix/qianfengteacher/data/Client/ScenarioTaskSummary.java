/*
 * Gson model of a task summary for one date: a set of finished lesson strings and a check-in flag.
 * It also passes between Android components as a Parcelable, and the Parcel constructor reads the
 * date, the set and the flag in exactly the order writeToParcel writes them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashSet;

public class ScenarioTaskSummary implements Parcelable {
    protected ScenarioTaskSummary(Parcel in){
        long tmpDate=in.readLong();
        // A stored -1 stands for a null date, so a date set to exactly -1 ms after the epoch also
        // comes back as null.
        this.Date=tmpDate==-1?null:new Date(tmpDate);
        // The set travels through Java serialization and is cast back to HashSet, which keeps both
        // a null set and its concrete type.
        this.FinishedLessons=(HashSet<String>)in.readSerializable();
        // readValue keeps a null check-in distinct from false.
        this.Checkin=(Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<ScenarioTaskSummary> CREATOR=new Creator<ScenarioTaskSummary>(){
        @Override
        public ScenarioTaskSummary createFromParcel(Parcel parcel) {
            return new ScenarioTaskSummary(parcel);
        }

        @Override
        public ScenarioTaskSummary[]newArray(int i){
            return new ScenarioTaskSummary[i];
        }

    };

    @SerializedName("date")
    private Date Date;
    @SerializedName("finishedLessons")
    private HashSet<String> FinishedLessons;
    @SerializedName("checkin")
    private Boolean Checkin;

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public HashSet<String> getFinishedLessons() {
        return FinishedLessons;
    }

    public void setFinishedLessons(HashSet<String> finishedLessons) {
        FinishedLessons = finishedLessons;
    }

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean checkin) {
        Checkin = checkin;
    }

    public ScenarioTaskSummary(){ }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(Date!=null?Date.getTime():-1);
        parcel.writeSerializable(FinishedLessons);
        parcel.writeValue(Checkin);
    }
}
