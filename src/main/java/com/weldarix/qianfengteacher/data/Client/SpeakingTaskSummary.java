/*
 * Summary of a date, a TimeSpan duration and a check-in flag, filled by Gson from the keys date,
 * duration and checkin and made Parcelable. In the parcel, the Date is stored as epoch
 * milliseconds with -1 for null, the TimeSpan as a nested Parcelable, and the flag as a boxed
 * value. The Parcel constructor reads the three values in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SpeakingTaskSummary implements Parcelable {
    @SerializedName("date")
    private Date Date;

    @SerializedName("duration")
    private TimeSpan Duration;

    @SerializedName("checkin")
    private Boolean Checkin;

    public Date getDate() {
        return Date;
    }

    public void setDate(Date _date) {
        Date = _date;
    }

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan _duration) {
        Duration = _duration;
    }

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean _checkin) {
        Checkin = _checkin;
    }

    public static final Parcelable.Creator<SpeakingTaskSummary> CREATOR = new Parcelable.Creator<SpeakingTaskSummary>() {
        @Override
        public SpeakingTaskSummary createFromParcel(Parcel source) {
            return new SpeakingTaskSummary(source);
        }

        @Override
        public SpeakingTaskSummary[] newArray(int size) {
            return new SpeakingTaskSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a date 5000 ms after the epoch is written as 5000 and rebuilt as new
        // Date(5000), while a null date is written as -1 and read back as null.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.Checkin);
    }

    public SpeakingTaskSummary() {
    }

    protected SpeakingTaskSummary(Parcel in) {
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        // The class loader passed here is what lets readParcelable locate the TimeSpan class when
        // it rebuilds the nested object.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
