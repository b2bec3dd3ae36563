/*
 * One reciting plan: its id, the glossary it draws from, and four counters, mapped from short JSON
 * keys such as pid and gid. It is a standalone Parcelable with no superclass state. writeToParcel
 * and the Parcel constructor handle the six fields in one fixed order: both ids, then daily,
 * finished, learning and total counts. RecitingPlanResult extends it to add error fields, and the
 * list result types hold it as their elements.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlan implements Parcelable {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("gid")
    private String GlossaryId;

    public String getGlossaryId() {
        return GlossaryId;
    }
    public void setGlossaryId(String glossaryId) {
        GlossaryId = glossaryId;
    }

    /**
     * The counters are boxed Integers, so a key missing from the JSON leaves the field null rather
     * than zero.
     */
    @SerializedName("dailyCount")
    private Integer DailyCount;

    public Integer getDailyCount() {
        return DailyCount;
    }
    public void setDailyCount(Integer dailyCount) {
        DailyCount = dailyCount;
    }

    @SerializedName("finishedCount")
    private Integer FinishedCount;

    public Integer getFinishedCount() {
        return FinishedCount;
    }
    public void setFinishedCount(Integer finishedCount) {
        FinishedCount = finishedCount;
    }

    @SerializedName("learningCount")
    private Integer LearningCount;

    public Integer getLearningCount() {
        return LearningCount;
    }
    public void setLearningCount(Integer learningCount) {
        LearningCount = learningCount;
    }

    @SerializedName("totalCount")
    private Integer TotalCount;

    public Integer getTotalCount() {
        return TotalCount;
    }
    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both id strings are written first. readString returns null for a string written as null.
        dest.writeString(this.PlanId);
        dest.writeString(this.GlossaryId);
        // writeValue tags each Integer with its type, so a null count comes back as null. With
        // writeInt it would have to become a number.
        dest.writeValue(this.DailyCount);
        dest.writeValue(this.FinishedCount);
        dest.writeValue(this.LearningCount);
        dest.writeValue(this.TotalCount);
    }

    public RecitingPlan() {
    }

    /**
     * This constructor is protected so that subclasses can chain to it with super(in).
     */
    protected RecitingPlan(Parcel in) {
        this.PlanId = in.readString();
        this.GlossaryId = in.readString();
        // The cast matches the Integer that writeValue wrote at this position. Reading fields in a
        // different order would fail the cast or swap counters.
        this.DailyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.FinishedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LearningCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingPlan> CREATOR = new Parcelable.Creator<RecitingPlan>() {
        @Override
        public RecitingPlan createFromParcel(Parcel source) {
            return new RecitingPlan(source);
        }

        @Override
        public RecitingPlan[] newArray(int size) {
            return new RecitingPlan[size];
        }
    };
}
