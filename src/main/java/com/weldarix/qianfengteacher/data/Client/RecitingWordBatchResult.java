/*
 * Reply carrying a batch of words for one plan: the plan id, today's progress object, the word
 * definitions and a list of word categories, from "pid", "progress", "words" and "states". As a
 * Parcelable it writes the ResultContract part and then these four in field order, and the Parcel
 * constructor reads them in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingWordBatchResult extends ResultContract {
    public static final Parcelable.Creator<RecitingWordBatchResult> CREATOR = new Parcelable.Creator<RecitingWordBatchResult>() {
        @Override
        public RecitingWordBatchResult createFromParcel(Parcel in) {
            return new RecitingWordBatchResult(in);
        }

        @Override
        public RecitingWordBatchResult[] newArray(int size) {
            return new RecitingWordBatchResult[size];
        }
    };

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public RecitingPlanTodayProgress getProgress() {
        return Progress;
    }

    public void setProgress(RecitingPlanTodayProgress progress) {
        Progress = progress;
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

    @SerializedName("pid")
    private String PlanId;
    @SerializedName("progress")
    private RecitingPlanTodayProgress Progress;
    @SerializedName("words")
    private List<RecitingWordDefinition> Words;
    @SerializedName("states")
    private List<RecitingWordCategory> States;

    public RecitingWordBatchResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(PlanId);
        // writeParcelable stores the class name first so readParcelable can rebuild the object,
        // and a null progress reads back as null.
        dest.writeParcelable(Progress,flags);
        // writeTypedList skips per-item class names and relies on the reader passing
        // RecitingWordDefinition.CREATOR; a null list reads back as null.
        dest.writeTypedList(Words);
        // States are enums written through writeList, which serializes each constant; a null list
        // reads back as an empty list, unlike Words.
        dest.writeList(States);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RecitingWordBatchResult(Parcel in) {
        super(in);
        PlanId = in.readString();
        Progress = in.readParcelable(RecitingPlanTodayProgress.class.getClassLoader());
        Words = in.createTypedArrayList(RecitingWordDefinition.CREATOR);
        States = new ArrayList<>();
        in.readList(States,RecitingWordCategory.class.getClassLoader());
    }
}
