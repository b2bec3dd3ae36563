/*
 * Wraps today's summary for one plan: the plan id and a RecitingPlanDailySummaryWithQuiz under the
 * keys "pid" and "summary", on top of ResultContract's own reply fields. Parcelling writes the
 * parent's fields first, then the id string, then the nested summary, and the Parcel constructor
 * reads them back in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanTodaySummaryResult extends ResultContract{

    @SerializedName("pid")
    private String PlanId;
    public String getPlanId() {
        return this.PlanId;
    }
    public void setPlanId(String value) {
        this.PlanId = value;
    }

    @SerializedName("summary")
    private RecitingPlanDailySummaryWithQuiz Summary;
    public RecitingPlanDailySummaryWithQuiz getSummary() {
        return this.Summary;
    }
    public void setSummary(RecitingPlanDailySummaryWithQuiz value) {
        this.Summary = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PlanId);
        // writeParcelable records the summary's class name before its fields, which lets
        // readParcelable find the subclass CREATOR; a null summary is written as a null marker and
        // reads back as null.
        dest.writeParcelable(this.Summary, flags);
    }

    public RecitingPlanTodaySummaryResult() {
    }

    protected RecitingPlanTodaySummaryResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        // The given class loader resolves the class name that writeParcelable recorded.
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
