/*
 * Result carrying the user's reciting plans from the JSON key plans, parcelled after
 * ResultContract's part as a single list of RecitingPlan.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingListPlansResult extends ResultContract {

    @SerializedName("plans")
    private List<RecitingPlan> Plans;

    public List<RecitingPlan> getPlans() {
        return this.Plans;
    }

    public void setPlans(List<RecitingPlan> value) {
        this.Plans = value;
    }

    public RecitingListPlansResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each RecitingPlan is written with its class name and its own writeToParcel output. The
        // plan count comes first.
        dest.writeList(this.Plans);
    }

    protected RecitingListPlansResult(Parcel in) {
        super(in);
        // readList appends into an existing list, so an empty ArrayList is made first. A null
        // Plans list when written is read back as an empty list.
        this.Plans = new ArrayList<RecitingPlan>();
        // The loader lets the Parcel find RecitingPlan and its CREATOR for each element.
        in.readList(this.Plans, RecitingPlan.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingListPlansResult> CREATOR = new Parcelable.Creator<RecitingListPlansResult>() {
        @Override
        public RecitingListPlansResult createFromParcel(Parcel source) {
            return new RecitingListPlansResult(source);
        }

        @Override
        public RecitingListPlansResult[] newArray(int size) {
            return new RecitingListPlansResult[size];
        }
    };
}
