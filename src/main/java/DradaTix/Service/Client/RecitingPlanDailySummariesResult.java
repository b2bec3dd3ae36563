/*
 * Result carrying one plan id and that plan's list of daily summaries, filled by Gson from pid and
 * summaries. The parcel layout is ResultContract's part, then the id string, then the summary
 * list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingPlanDailySummariesResult extends ResultContract {

    @SerializedName("pid")
    private String PlanId;

    /**
     * Each element is a RecitingPlanDailySummary. The shown subclass RecitingDailySummary adds
     * plan and glossary fields to that type.
     */
    @SerializedName("summaries")
    private List<RecitingPlanDailySummary> Summaries;

    public String getPlanId() {
        return this.PlanId;
    }

    public void setPlanId(String value) {
        this.PlanId = value;
    }

    public List<RecitingPlanDailySummary> getSummaries() {
        return this.Summaries;
    }

    public void setSummaries(List<RecitingPlanDailySummary> value) {
        this.Summaries = value;
    }

    public RecitingPlanDailySummariesResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // PlanId is written before the list. The Parcel constructor reads it first for the same
        // reason.
        dest.writeString(this.PlanId);
        // writeList stores each summary with its type, so the element class must be one a Parcel
        // can write, such as a Parcelable.
        dest.writeList(this.Summaries);
    }

    protected RecitingPlanDailySummariesResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        // A fresh ArrayList is needed because readList adds into the list it is given. A list that
        // was null when written comes back empty.
        this.Summaries = new ArrayList<RecitingPlanDailySummary>();
        // RecitingPlanDailySummary's class loader is used to resolve the stored class name of each
        // element during the read.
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
