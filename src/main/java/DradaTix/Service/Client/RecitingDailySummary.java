/*
 * Daily summary entry that adds a plan id, a glossary id and a glossary name to
 * RecitingPlanDailySummary, filled by Gson from pid, gid and glosName. Its parcel form consists of
 * these three strings, written and read in one fixed order. CREATOR rebuilds instances from that
 * form.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingDailySummary extends RecitingPlanDailySummary implements Parcelable {
    /**
     * The JSON key pid maps here. RecitingPlan and RecitingPlanDailySummariesResult use the same
     * key for their plan ids.
     */
    @SerializedName("pid")
    private String PlanId;

    @SerializedName("gid")
    private String GlossaryId;

    /**
     * The JSON key is glosName, not glossaryName, so renaming the annotation would break the
     * mapping.
     */
    @SerializedName("glosName")
    private String GlossaryName;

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

    public String getGlossaryName() {
        return this.GlossaryName;
    }

    public void setGlossaryName(String value) {
        this.GlossaryName = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is PlanId, GlossaryId, then GlossaryName. The Parcel constructor must read
     * them in this exact order, because the strings are only told apart by their position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PlanId);
        dest.writeString(this.GlossaryId);
        dest.writeString(this.GlossaryName);
    }

    public RecitingDailySummary() {
    }

    /**
     * Sets only these three fields from the parcel; any fields of RecitingPlanDailySummary keep
     * the values its no-argument constructor gives them.
     */
    protected RecitingDailySummary(Parcel in) {
        this.PlanId = in.readString();
        this.GlossaryId = in.readString();
        this.GlossaryName = in.readString();
    }

    public static final Parcelable.Creator<RecitingDailySummary> CREATOR = new Parcelable.Creator<RecitingDailySummary>() {
        @Override
        public RecitingDailySummary createFromParcel(Parcel source) {
            return new RecitingDailySummary(source);
        }

        @Override
        public RecitingDailySummary[] newArray(int size) {
            return new RecitingDailySummary[size];
        }
    };
}
