/*
 * Parcelable reply carrying four reciting totals, finished, learning, check-in days and streak
 * days, read by Gson from the same keys RecitingSummary uses. It has no consecutive-days or
 * last-date fields, so those two values have no place here. The parcel holds the ResultContract
 * part followed by the four Integers in a fixed order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingSummaryResult extends ResultContract {
    public static final Parcelable.Creator<RecitingSummaryResult> CREATOR = new Parcelable.Creator<RecitingSummaryResult>() {
        @Override
        public RecitingSummaryResult createFromParcel(Parcel in) {
            return new RecitingSummaryResult(in);
        }

        @Override
        public RecitingSummaryResult[] newArray(int size) {
            return new RecitingSummaryResult[size];
        }
    };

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

    public Integer getStreakCheckinDays() {
        return StreakCheckinDays;
    }

    public void setStreakCheckinDays(Integer streakCheckinDays) {
        StreakCheckinDays = streakCheckinDays;
    }

    @SerializedName("finishedCount")
    private Integer FinishedCount;
    @SerializedName("learningCount")
    private Integer LearningCount;
    @SerializedName("checkinDays")
    private Integer CheckinDays;
    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;

    public RecitingSummaryResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue records a type tag with each Integer, so null counts round-trip as null; the
        // order FinishedCount, LearningCount, CheckinDays, StreakCheckinDays must match the Parcel
        // constructor.
        dest.writeValue(FinishedCount);
        dest.writeValue(LearningCount);
        dest.writeValue(CheckinDays);
        dest.writeValue(StreakCheckinDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the base part first, then the four counts in the exact order writeToParcel wrote them;
     * adding a field means adding it at the same position in both methods.
     */
    protected RecitingSummaryResult(Parcel in) {
        super(in);
        FinishedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        LearningCount = (Integer) in.readValue(Integer.class.getClassLoader());
        CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
