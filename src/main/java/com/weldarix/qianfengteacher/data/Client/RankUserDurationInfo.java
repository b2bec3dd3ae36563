/*
 * Rank entry that adds a TimeSpan duration to the rank, defeat, id, name and avatar fields of
 * RankUserInfo, with a matching Parcel write and read.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import DradaTix.Service.Client.TimeSpan;

import com.google.gson.annotations.SerializedName;

public class RankUserDurationInfo extends RankUserInfo {

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    @SerializedName("duration")
    private  TimeSpan Duration;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after all RankUserInfo fields, and the Parcel constructor reads it at the same
        // position, so both must change together.
        dest.writeParcelable(this.Duration, flags);
    }

    public RankUserDurationInfo() {
    }

    protected RankUserDurationInfo(Parcel in) {
        super(in);
        // Passes TimeSpan's class loader so readParcelable can find TimeSpan's CREATOR; a null
        // Duration written above comes back as null.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
    }

    public static final Creator<RankUserDurationInfo> CREATOR = new Creator<RankUserDurationInfo>() {
        @Override
        public RankUserDurationInfo createFromParcel(Parcel source) {
            return new RankUserDurationInfo(source);
        }

        @Override
        public RankUserDurationInfo[] newArray(int size) {
            return new RankUserDurationInfo[size];
        }
    };
}
