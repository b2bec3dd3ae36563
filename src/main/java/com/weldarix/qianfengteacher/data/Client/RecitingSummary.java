/*
 * Plain Gson model of a user's reciting totals: finished and learning counts, check-in day counts
 * and a last check-in date mark, each a boxed Integer so a missing JSON key stays null instead of
 * 0. It is not Parcelable, unlike RecitingSummaryResult.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSummary {
    @SerializedName("finishedCount")
    private Integer FinishedCount;
    @SerializedName("learningCount")
    private Integer LearningCount;
    @SerializedName("checkinDays")
    private Integer CheckinDays;
    /**
     * The wire key starts with a capital C, unlike its neighbours; Gson matches keys
     * case-sensitively, so "consCheckinDays" would not fill this field.
     */
    @SerializedName("ConsCheckinDays")
    private Integer ConsecutiveCheckinDays;
    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;
    /**
     * Held as a plain Integer; no date conversion is attached to it here.
     */
    @SerializedName("lastCheckinDateMark")
    private Integer LastCheckinDateMark;

    public Integer getFinishedCount() {
        return FinishedCount;
    }

    public void setFinishedCount(Integer finishedCount) {
        FinishedCount = finishedCount;
    }

    public Integer getLearningCount() {
        return LearningCount;
    }

    public void setLearningCount(Integer learningCount) {
        LearningCount = learningCount;
    }

    public Integer getCheckinDays() {
        return CheckinDays;
    }

    public void setCheckinDays(Integer checkinDays) {
        CheckinDays = checkinDays;
    }

    public Integer getConsecutiveCheckinDays() {
        return ConsecutiveCheckinDays;
    }

    public void setConsecutiveCheckinDays(Integer consecutiveCheckinDays) {
        ConsecutiveCheckinDays = consecutiveCheckinDays;
    }

    public Integer getStreakCheckinDays() {
        return StreakCheckinDays;
    }

    public void setStreakCheckinDays(Integer streakCheckinDays) {
        StreakCheckinDays = streakCheckinDays;
    }

    public Integer getLastCheckinDateMark() {
        return LastCheckinDateMark;
    }

    public void setLastCheckinDateMark(Integer lastCheckinDateMark) {
        LastCheckinDateMark = lastCheckinDateMark;
    }
}
