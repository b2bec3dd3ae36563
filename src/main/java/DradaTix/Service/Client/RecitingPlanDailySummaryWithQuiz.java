/*
 * Extends the daily summary with a quizzed-word count that is parcelled after all of the base
 * fields. The base writeToParcel runs first and super(in) consumes the base fields first, which
 * keeps both sides aligned; reordering either call would misread every field.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanDailySummaryWithQuiz extends RecitingPlanDailySummary implements Parcelable{

    /**
     * Gson matches the annotation key "qizzedCount" exactly as spelled, not the field name.
     */
    @SerializedName("qizzedCount")
    private Integer QuizzedCount;
    public Integer getQuizzedCount() {
        return this.QuizzedCount;
    }
    public void setQuizzedCount(Integer value) {
        this.QuizzedCount = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.QuizzedCount);
    }

    public RecitingPlanDailySummaryWithQuiz() {
    }

    protected RecitingPlanDailySummaryWithQuiz(Parcel in) {
        super(in);
        this.QuizzedCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Without its own CREATOR, lookup would find the inherited one and rebuild a base object
     * without the quiz count.
     */
    public static final Creator<RecitingPlanDailySummaryWithQuiz> CREATOR = new Creator<RecitingPlanDailySummaryWithQuiz>() {
        @Override
        public RecitingPlanDailySummaryWithQuiz createFromParcel(Parcel source) {
            return new RecitingPlanDailySummaryWithQuiz(source);
        }

        @Override
        public RecitingPlanDailySummaryWithQuiz[] newArray(int size) {
            return new RecitingPlanDailySummaryWithQuiz[size];
        }
    };
}
