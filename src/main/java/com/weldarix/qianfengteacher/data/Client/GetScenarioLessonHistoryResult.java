/*
 * Result carrying a scenario lesson history list from the JSON key "history", extending
 * SpeakingResult. When parcelled, the superclass data is written first and the history list after
 * it. The Parcel constructor reads both back in that order before CREATOR returns the instance.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioLessonHistoryResult extends SpeakingResult {
    public GetScenarioLessonHistoryResult() {
    }

    @SerializedName("history")
    private List<ScenarioLessonHistory> History;

    public List<ScenarioLessonHistory> getHistory() {
        return History;
    }

    public void setHistory(List<ScenarioLessonHistory> value) {
        History = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.History);
    }

    protected GetScenarioLessonHistoryResult(Parcel in) {
        super(in);
        // readList only adds to the list it is given, so an empty ArrayList is allocated first.
        // The ScenarioLessonHistory class loader lets each element be instantiated.
        this.History = new ArrayList<ScenarioLessonHistory>();
        in.readList(this.History, ScenarioLessonHistory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetScenarioLessonHistoryResult> CREATOR = new Parcelable.Creator<GetScenarioLessonHistoryResult>() {
        @Override
        public GetScenarioLessonHistoryResult createFromParcel(Parcel source) {
            return new GetScenarioLessonHistoryResult(source);
        }

        @Override
        public GetScenarioLessonHistoryResult[] newArray(int size) {
            return new GetScenarioLessonHistoryResult[size];
        }
    };
}
