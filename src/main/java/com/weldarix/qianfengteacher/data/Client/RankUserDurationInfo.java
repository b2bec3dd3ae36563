package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import com.google.gson.annotations.SerializedName;

public class RankUserDurationInfo extends RankUserInfo {

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    /**
     * Null when the response has no "duration" key.
     */
    @SerializedName("duration")
    private  TimeSpan Duration;
}
