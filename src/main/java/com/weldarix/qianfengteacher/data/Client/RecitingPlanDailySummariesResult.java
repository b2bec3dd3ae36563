/*
 * Response giving one plan id and its list of daily summaries, under the JSON keys pid and
 * summaries. The Parcelable form appends PlanId and the list after the ResultContract fields. The
 * protected constructor reads that sequence back, and CREATOR exposes it to Android.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingPlanDailySummariesResult extends ResultContract {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("summaries")
    private List<RecitingPlanDailySummary> Summaries;

    public List<RecitingPlanDailySummary> getSummaries() {
        return Summaries;
    }
    public void setSummaries(List<RecitingPlanDailySummary> summaries) {
        Summaries = summaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is ResultContract fields, PlanId, then Summaries. The constructor
        // below depends on that exact sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.PlanId);
        dest.writeList(this.Summaries);
    }

    public RecitingPlanDailySummariesResult() {
    }

    protected RecitingPlanDailySummariesResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        this.Summaries = new ArrayList<RecitingPlanDailySummary>();
        // readList fills the new list, using RecitingPlanDailySummary's loader to resolve element
        // classes. A null list written earlier arrives as an empty list.
        in.readList(this.Summaries, RecitingPlanDailySummary.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingPlanDailySummariesResult> CREATOR = new Parcelable.Creator<RecitingPlanDailySummariesResult>() {
        @Override
        public RecitingPlanDailySummariesResult createFromParcel(Parcel source) {
            return new RecitingPlanDailySummariesResult(source);
        }

        @Override
        public RecitingPlanDailySummariesResult[] newArray(int size) {
            return new RecitingPlanDailySummariesResult[size];
        }
    };
}
