/*
 * Holds one day's figures for a reciting plan (date, assigned, finished and new word counts, and a
 * check-in flag), filled from JSON by Gson through the keys in the annotations and passed between
 * Android components as a Parcelable. The parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR sends unparcelling through
 * that constructor, and the quiz subclass appends its own field after these.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecitingPlanDailySummary implements Parcelable {

    @SerializedName("date")
    private Date Date;

    public Date getDate() {
        return Date;
    }

    public void setDate(Date value) {
        this.Date = value;
    }

    @SerializedName("assignedCount")
    private Integer AssignedWordCount;

    public Integer getAssignedWordCount() {
        return AssignedWordCount;
    }

    public void setAssignedWordCount(Integer value) {
        this.AssignedWordCount = value;
    }

    @SerializedName("finishedCount")
    private Integer FinishedWordCount;

    public Integer getFinishedWordCount() {
        return FinishedWordCount;
    }

    public void setFinishedWordCount(Integer value) {
        this.FinishedWordCount = value;
    }

    @SerializedName("newCount")
    private Integer NewWordCount;

    public Integer getNewWordCount() {
        return NewWordCount;
    }

    public void setNewWordCount(Integer value) {
        this.NewWordCount = value;
    }

    @SerializedName("checkin")
    private Boolean Checkin;

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean value) {
        this.Checkin = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 so the long slot is always present, and the constructor
        // turns -1 back into null. A Date whose time is exactly -1 ms would also read back as
        // null.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // writeValue stores a type tag before each boxed value, so a count missing from the JSON
        // stays null after the round trip instead of failing on unboxing.
        dest.writeValue(this.AssignedWordCount);
        dest.writeValue(this.FinishedWordCount);
        dest.writeValue(this.NewWordCount);
        dest.writeValue(this.Checkin);
    }

    public RecitingPlanDailySummary() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: the long date, then the three Integers, then
     * the Boolean.
     */
    protected RecitingPlanDailySummary(Parcel in) {
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.AssignedWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.FinishedWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.NewWordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray serves
     * typed array creation.
     */
    public static final Creator<RecitingPlanDailySummary> CREATOR = new Creator<RecitingPlanDailySummary>() {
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
