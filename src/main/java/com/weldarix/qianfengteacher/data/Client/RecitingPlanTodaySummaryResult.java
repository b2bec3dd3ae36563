/*
 * Response holding a plan id and that plan's summary for today, including its quizzed count. After
 * the ResultContract fields it parcels PlanId and then the summary as a nested Parcelable. The
 * protected constructor reads them back in that order. CREATOR lets Android rebuild it.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanTodaySummaryResult extends ResultContract {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("summary")
    private RecitingPlanDailySummaryWithQuiz Summary;

    public RecitingPlanDailySummaryWithQuiz getSummary() {
        return Summary;
    }
    public void setSummary(RecitingPlanDailySummaryWithQuiz summary) {
        Summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PlanId);
        // writeParcelable records the summary's class name before its contents, and writes a null
        // marker when Summary is null.
        dest.writeParcelable(this.Summary, flags);
    }

    public RecitingPlanTodaySummaryResult() {
    }

    protected RecitingPlanTodaySummaryResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        // readParcelable uses the recorded class name to find
        // RecitingPlanDailySummaryWithQuiz.CREATOR. It returns null when a null was written.
        this.Summary = in.readParcelable(RecitingPlanDailySummaryWithQuiz.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingPlanTodaySummaryResult> CREATOR = new Parcelable.Creator<RecitingPlanTodaySummaryResult>() {
        @Override
        public RecitingPlanTodaySummaryResult createFromParcel(Parcel source) {
            return new RecitingPlanTodaySummaryResult(source);
        }

        @Override
        public RecitingPlanTodaySummaryResult[] newArray(int size) {
            return new RecitingPlanTodaySummaryResult[size];
        }
    };
}
