/*
 * One day's record for a plan: the date, assigned, finished and new word counts, and a check-in
 * flag. Gson fills it from the JSON keys shown. The Parcelable form stores the date as epoch
 * milliseconds and the rest as type-tagged values. RecitingPlanDailySummaryWithQuiz extends it by
 * calling super.writeToParcel and super(in) and then appending its own field. The field order here
 * therefore also fixes where the subclass data starts.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecitingPlanDailySummary implements Parcelable {
    /**
     * The field named Date hides java.util.Date by simple name inside the instance methods. The
     * type still resolves in declarations.
     */
    @SerializedName("date")
    private Date Date;

    public Date getDate() {
        return Date;
    }
    public void setDate(Date date) {
        Date = date;
    }

    @SerializedName("assignedCount")
    private Integer AssignedWordCount;

    public Integer getAssignedWordCount() {
        return AssignedWordCount;
    }
    public void setAssignedWordCount(Integer assignedWordCount) {
        AssignedWordCount = assignedWordCount;
    }

    @SerializedName("finishedCount")
    private Integer FinishedWordCount;

    public Integer getFinishedWordCount() {
        return FinishedWordCount;
    }
    public void setFinishedWordCount(Integer finishedWordCount) {
        FinishedWordCount = finishedWordCount;
    }

    @SerializedName("newCount")
    private Integer NewWordCount;

    public Integer getNewWordCount() {
        return NewWordCount;
    }
    public void setNewWordCount(Integer newWordCount) {
        NewWordCount = newWordCount;
    }

    /**
     * Boxed Boolean, so a missing checkin key stays null instead of defaulting to false.
     */
    @SerializedName("checkin")
    private Boolean Checkin;

    public Boolean getCheckin() {
        return Checkin;
    }
    public void setCheckin(Boolean checkin) {
        Checkin = checkin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates travel as a long. A null Date is written as -1, so a Date at epoch millisecond
        // 1000 writes 1000 and a null one writes -1.
        dest.writeLong(Date != null ? Date.getTime() : -1);
        dest.writeValue(this.AssignedWordCount);
        dest.writeValue(this.FinishedWordCount);
        dest.writeValue(this.NewWordCount);
        // writeValue keeps the Boolean's null state, so null, true and false all survive the round
        // trip.
        dest.writeValue(this.Checkin);
    }

    public RecitingPlanDailySummary() {
    }

    /**
     * Protected so that RecitingPlanDailySummaryWithQuiz can read these fields through super(in)
     * before its own.
     */
    protected RecitingPlanDailySummary(Parcel in) {
        long tmpDate = in.readLong();
        // -1 turns back into null. Any other value, such as 1000, becomes new Date(1000).
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.AssignedWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.FinishedWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.NewWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The Boolean cast relies on Checkin being the last value written by writeToParcel.
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingPlanDailySummary> CREATOR = new Parcelable.Creator<RecitingPlanDailySummary>() {
        @Override
        public RecitingPlanDailySummary createFromParcel(Parcel source) {
            return new RecitingPlanDailySummary(source);
        }

        @Override
        public RecitingPlanDailySummary[] newArray(int size) {
            return new RecitingPlanDailySummary[size];
        }
    };
}
