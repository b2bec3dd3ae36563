/*
 * Delivers a batch of words for a plan, together with today's progress and a list of per-word
 * learning categories, on top of ResultContract's error code and message. Gson maps it from the
 * "pid", "progress", "words" and "states" keys. The Parcelable code writes the base fields first
 * and then the four fields in declaration order, and the protected constructor reads them back in
 * the same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingWordBatchResult extends ResultContract  {
    @SerializedName("pid")
    private String PlanId;

    @SerializedName("progress")
    private RecitingPlanTodayProgress Progress;

    @SerializedName("words")
    private List<RecitingWordDefinition> Words;

    @SerializedName("states")
    private List<RecitingWordCategory> States;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public RecitingPlanTodayProgress getProgress() {
        return Progress;
    }

    public void setProgress(RecitingPlanTodayProgress result) {
        Progress = result;
    }

    public List<RecitingWordDefinition> getWords() {
        return Words;
    }

    public void setWords(List<RecitingWordDefinition> words) {
        Words = words;
    }

    public List<RecitingWordCategory> getStates() {
        return States;
    }

    public void setStates(List<RecitingWordCategory> states) {
        States = states;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PlanId);
        // writeParcelable stores the class name with the object, so a null Progress is read back
        // as null.
        dest.writeParcelable(this.Progress, flags);
        // Typed list: no per-element class name is written, so it must be read with
        // createTypedArrayList and RecitingWordDefinition.CREATOR, as the constructor does.
        dest.writeTypedList(this.Words);
        dest.writeList(this.States);
    }

    public RecitingWordBatchResult() {
    }

    protected RecitingWordBatchResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        this.Progress = in.readParcelable(RecitingPlanTodayProgress.class.getClassLoader());
        this.Words = in.createTypedArrayList(RecitingWordDefinition.CREATOR);
        // Words comes back null if it was written as null, while States, read with readList into
        // this fresh list, comes back empty in that case.
        this.States = new ArrayList<RecitingWordCategory>();
        in.readList(this.States, RecitingWordCategory.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingWordBatchResult> CREATOR = new Parcelable.Creator<RecitingWordBatchResult>() {
        @Override
        public RecitingWordBatchResult createFromParcel(Parcel source) {
            return new RecitingWordBatchResult(source);
        }

        @Override
        public RecitingWordBatchResult[] newArray(int size) {
            return new RecitingWordBatchResult[size];
        }
    };
}
