/*
 * One reciting plan, linking a plan id to a glossary id with four word counts, filled by Gson from
 * pid, gid, dailyCount, finishedCount, learningCount and totalCount. The counts are boxed
 * Integers, so a count missing from the JSON stays null rather than becoming 0, and the parcel
 * code keeps that distinction. writeToParcel and the Parcel constructor handle the six values in
 * the same fixed order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlan implements Parcelable {
    @SerializedName("pid")
    private String PlanId;

    @SerializedName("gid")
    private String GlossaryId;

    /**
     * Null means the JSON carried no dailyCount; callers must check for null before unboxing, or
     * they get a NullPointerException.
     */
    @SerializedName("dailyCount")
    private Integer DailyCount;

    @SerializedName("finishedCount")
    private Integer FinishedCount;

    @SerializedName("learningCount")
    private Integer LearningCount;

    /**
     * Gson fills this from totalCount, independently of the other counts; nothing here checks that
     * finished or learning stays within it.
     */
    @SerializedName("totalCount")
    private Integer TotalCount;

    public String getPlanId() {
        return this.PlanId;
    }

    public void setPlanId(String value) {
        this.PlanId = value;
    }

    public String getGlossaryId() {
        return this.GlossaryId;
    }

    public void setGlossaryId(String value) {
        this.GlossaryId = value;
    }

    public Integer getDailyCount() {
        return this.DailyCount;
    }

    public void setDailyCount(Integer value) {
        this.DailyCount = value;
    }

    public Integer getFinishedCount() {
        return this.FinishedCount;
    }

    public void setFinishedCount(Integer value) {
        this.FinishedCount = value;
    }

    public Integer getLearningCount() {
        return this.LearningCount;
    }

    public void setLearningCount(Integer value) {
        this.LearningCount = value;
    }

    public Integer getTotalCount() {
        return this.TotalCount;
    }

    public void setTotalCount(Integer value) {
        this.TotalCount = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: the two id strings, then DailyCount, FinishedCount, LearningCount and TotalCount.
        // The Parcel constructor mirrors it.
        dest.writeString(this.PlanId);
        dest.writeString(this.GlossaryId);
        // writeValue writes a type tag before each Integer. For example, a null DailyCount is
        // written as a null tag and read back as null, while 0 comes back as 0.
        dest.writeValue(this.DailyCount);
        dest.writeValue(this.FinishedCount);
        dest.writeValue(this.LearningCount);
        dest.writeValue(this.TotalCount);
    }

    public RecitingPlan() {
    }

    /**
     * Each read consumes the next value in the order that writeToParcel used. Swapping two lines
     * would silently exchange counts, because all four are Integers.
     */
    protected RecitingPlan(Parcel in) {
        this.PlanId = in.readString();
        this.GlossaryId = in.readString();
        // The cast works because writeValue stored an Integer or null here, and readValue returns
        // whatever it finds.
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
