/*
 * Today's progress for a plan, split into four word counts: familiar, not started, unfamiliar, and
 * a count read from the JSON key halfLearnedCount. It is a standalone Parcelable. writeToParcel
 * and the Parcel constructor handle the four values in one fixed order. The boxed types let Gson
 * and the parcel round trip keep absent counts as null instead of zero. No totals or ratios are
 * computed here; callers combine the counts themselves.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanTodayProgress implements Parcelable {
    @SerializedName("familiarCount")
    private Integer FamiliarCount;

    public Integer getFamiliarCount() {
        return FamiliarCount;
    }
    public void setFamiliarCount(Integer familiarCount) {
        FamiliarCount = familiarCount;
    }

    @SerializedName("notStartedCount")
    private Integer NotStartedCount;

    public Integer getNotStartedCount() {
        return NotStartedCount;
    }
    public void setNotStartedCount(Integer notStartedCount) {
        NotStartedCount = notStartedCount;
    }

    @SerializedName("unfamiliarCount")
    private Integer UnfamiliarCount;

    public Integer getUnfamiliarCount() {
        return UnfamiliarCount;
    }
    public void setUnfamiliarCount(Integer unfamiliarCount) {
        UnfamiliarCount = unfamiliarCount;
    }

    /**
     * The Java name differs from the JSON key halfLearnedCount. Gson matches only the annotation
     * value.
     */
    @SerializedName("halfLearnedCount")
    private Integer UnfamiliarButLearnedCount;

    public Integer getUnfamiliarButLearnedCount() {
        return UnfamiliarButLearnedCount;
    }
    public void setUnfamiliarButLearnedCount(Integer unfamiliarButLearnedCount) {
        UnfamiliarButLearnedCount = unfamiliarButLearnedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each Integer with a type tag, so each count takes more parcel space
        // than a bare int but may be null.
        dest.writeValue(this.FamiliarCount);
        dest.writeValue(this.NotStartedCount);
        dest.writeValue(this.UnfamiliarCount);
        dest.writeValue(this.UnfamiliarButLearnedCount);
    }

    public RecitingPlanTodayProgress() {
    }

    protected RecitingPlanTodayProgress(Parcel in) {
        // The reads follow the write order: familiar, not started, unfamiliar, then half-learned.
        // Swapping two lines would silently exchange their counts.
        this.FamiliarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.NotStartedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UnfamiliarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UnfamiliarButLearnedCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingPlanTodayProgress> CREATOR = new Parcelable.Creator<RecitingPlanTodayProgress>() {
        @Override
        public RecitingPlanTodayProgress createFromParcel(Parcel source) {
            return new RecitingPlanTodayProgress(source);
        }

        @Override
        public RecitingPlanTodayProgress[] newArray(int size) {
            return new RecitingPlanTodayProgress[size];
        }
    };
}
