/*
 * Holds the speaking test history that Gson reads from the history key as SpeakingTestResult
 * items, and carries it as a Parcelable after the ResultContract part.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListSpeakingTestsHistoryResult extends ResultContract {

    // 历史结果
    @SerializedName("history")
    private List<SpeakingTestResult> Results;

    public List<SpeakingTestResult> getResults() {
        return Results;
    }

    public void setResults(List<SpeakingTestResult> results) {
        Results = results;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type, so readList can rebuild the items with
        // SpeakingTestResult's class loader.
        dest.writeList(this.Results);
    }

    public static final Creator<ListSpeakingTestsHistoryResult> CREATOR = new Creator<ListSpeakingTestsHistoryResult>() {
        @Override
        public ListSpeakingTestsHistoryResult createFromParcel(Parcel in) {
            return new ListSpeakingTestsHistoryResult(in);
        }

        @Override
        public ListSpeakingTestsHistoryResult[] newArray(int size) {
            return new ListSpeakingTestsHistoryResult[size];
        }
    };

    public ListSpeakingTestsHistoryResult() {
    }

    protected ListSpeakingTestsHistoryResult(Parcel in) {
        super(in);
        // The list must exist before readList fills it; a null Results list written here therefore
        // reads back empty, not null.
        this.Results = new ArrayList<SpeakingTestResult>();
        in.readList(this.Results, SpeakingTestResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
