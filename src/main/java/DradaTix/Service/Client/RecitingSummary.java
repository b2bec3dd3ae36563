/*
 * Holds the user's overall reciting totals, read from JSON by Gson: finished and learning word
 * counts, check-in days, consecutive and streak check-in days, and a last check-in date mark.
 * Unlike RecitingSummaryResult, it is not Parcelable and has no reply fields, and it adds the
 * consecutive count and the date mark.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSummary {

    @SerializedName("finishedCount")
    private Integer FinishedCount;
    public Integer getFinishedCount() {
        return this.FinishedCount;
    }
    public void setFinishedCount(Integer value) {
        this.FinishedCount = value;
    }

    @SerializedName("learningCount")
    private Integer LearningCount;
    public Integer getLearningCount() {
        return this.LearningCount;
    }
    public void setLearningCount(Integer value) {
        this.LearningCount = value;
    }

    @SerializedName("checkinDays")
    private Integer CheckinDays;
    public Integer getCheckinDays() {
        return this.CheckinDays;
    }
    public void setCheckinDays(Integer value) {
        this.CheckinDays = value;
    }

    /**
     * This key starts with a capital C while the other keys start lowercase; Gson matches keys
     * case-sensitively, so the JSON must use exactly "ConsCheckinDays".
     */
    @SerializedName("ConsCheckinDays")
    private Integer ConsecutiveCheckinDays;
    public Integer getConsecutiveCheckinDays() {
        return this.ConsecutiveCheckinDays;
    }
    public void setConsecutiveCheckinDays(Integer value) {
        this.ConsecutiveCheckinDays = value;
    }

    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;
    public Integer getStreakCheckinDays() {
        return this.StreakCheckinDays;
    }
    public void setStreakCheckinDays(Integer value) {
        this.StreakCheckinDays = value;
    }

    /**
     * Kept as a plain Integer; this class does not convert it to a date.
     */
    @SerializedName("lastCheckinDateMark")
    private Integer LastCheckinDateMark;
    public Integer getLastCheckinDateMark() {
        return this.LastCheckinDateMark;
    }
    public void setLastCheckinDateMark(Integer value) {
        this.LastCheckinDateMark = value;
    }

    public RecitingSummary() {
    }

}
