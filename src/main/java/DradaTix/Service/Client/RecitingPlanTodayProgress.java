/*
 * Holds today's progress in a reciting plan as four word counts (familiar, not started, unfamiliar
 * and the "halfLearnedCount" value), filled from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel holds only values and no names, so writeToParcel and the
 * Parcel constructor must list the four fields in one order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanTodayProgress implements Parcelable {

    @SerializedName("familiarCount")
    private Integer FamiliarCount;

    public Integer getFamiliarCount() {
        return FamiliarCount;
    }

    public void setFamiliarCount(Integer value) {
        this.FamiliarCount = value;
    }

    @SerializedName("notStartedCount")
    private Integer NotStartedCount;

    public Integer getNotStartedCount() {
        return NotStartedCount;
    }

    public void setNotStartedCount(Integer value) {
        this.NotStartedCount = value;
    }

    @SerializedName("unfamiliarCount")
    private Integer UnfamiliarCount;

    public Integer getUnfamiliarCount() {
        return UnfamiliarCount;
    }

    public void setUnfamiliarCount(Integer value) {
        this.UnfamiliarCount = value;
    }

    /**
     * The JSON key "halfLearnedCount" fills the field named UnfamiliarButLearnedCount, so the key
     * and the accessor names differ here.
     */
    @SerializedName("halfLearnedCount")
    private Integer UnfamiliarButLearnedCount;

    public Integer getUnfamiliarButLearnedCount() {
        return UnfamiliarButLearnedCount;
    }

    public void setUnfamiliarButLearnedCount(Integer value) {
        this.UnfamiliarButLearnedCount = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each count is written with writeValue, which stores a type tag before the value, so a
        // null count stays null after the round trip rather than becoming 0.
        dest.writeValue(this.FamiliarCount);
        dest.writeValue(this.NotStartedCount);
        dest.writeValue(this.UnfamiliarCount);
        dest.writeValue(this.UnfamiliarButLearnedCount);
    }

    public RecitingPlanTodayProgress() {
    }

    /**
     * Reads the four values back in write order; each cast holds only while the writer keeps
     * putting an Integer in that slot.
     */
    protected RecitingPlanTodayProgress(Parcel in) {
        this.FamiliarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.NotStartedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UnfamiliarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UnfamiliarButLearnedCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparcelling and uses it to call the protected Parcel
     * constructor.
     */
    public static final Creator<RecitingPlanTodayProgress> CREATOR = new Creator<RecitingPlanTodayProgress>() {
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
