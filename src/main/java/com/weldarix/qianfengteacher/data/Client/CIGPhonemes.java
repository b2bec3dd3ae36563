/*
 * Carries one phoneme entry of a scoring result, with its score, phoneme string and start and end
 * times, filled by Gson; CIGWords holds arrays of these.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class CIGPhonemes {
    @SerializedName("score")
    private double Score;
    @SerializedName("phoneme")
    private String Phoneme;
    /**
     * The times are boxed Integer, so a missing JSON key leaves them null, while a missing score
     * stays 0.0 in the primitive double.
     */
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getPhoneme() {
        return Phoneme;
    }

    public void setPhoneme(String phoneme) {
        Phoneme = phoneme;
    }

    public Integer getStartTime() {
        return StartTime;
    }

    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    public Integer getEndTime() {
        return EndTime;
    }

    public void setEndTime(Integer endTime) {
        EndTime = endTime;
    }
}
