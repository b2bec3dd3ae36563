/*
 * Reply form of the reciting totals: ResultContract's reply fields plus finished and learning
 * counts and total and streak check-in days. writeToParcel writes the parent's fields first and
 * then the four counts. The Parcel constructor calls super(in) first and reads the counts in the
 * same order, so a new field must be added at the same position on both sides.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingSummaryResult extends ResultContract {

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

    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;
    public Integer getStreakCheckinDays() {
        return this.StreakCheckinDays;
    }
    public void setStreakCheckinDays(Integer value) {
        this.StreakCheckinDays = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each Integer, so a null count survives as null, where writeInt would
        // fail on unboxing.
        dest.writeValue(this.FinishedCount);
        dest.writeValue(this.LearningCount);
        dest.writeValue(this.CheckinDays);
        dest.writeValue(this.StreakCheckinDays);
    }

    public RecitingSummaryResult() {
    }

    /**
     * super(in) has to run first because ResultContract's data sits at the front of the parcel.
     */
    protected RecitingSummaryResult(Parcel in) {
        super(in);
        this.FinishedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LearningCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel finds this class's rebuild path through the public static field named CREATOR, so the
     * field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<RecitingSummaryResult> CREATOR = new Parcelable.Creator<RecitingSummaryResult>() {
        @Override
        public RecitingSummaryResult createFromParcel(Parcel source) {
            return new RecitingSummaryResult(source);
        }

        @Override
        public RecitingSummaryResult[] newArray(int size) {
            return new RecitingSummaryResult[size];
        }
    };
}
