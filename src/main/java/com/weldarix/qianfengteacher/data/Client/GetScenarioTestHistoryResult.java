/*
 * Result listing scenario test results, read by Gson from the JSON key "history" into a field
 * named Results. Parcelling writes ResultContract's data first and the list second, and the Parcel
 * constructor must read them back in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioTestHistoryResult extends ResultContract {
    public GetScenarioTestHistoryResult() {
    }

    @SerializedName("history")
    private List<ScenarioTestResult> Results;

    public List<ScenarioTestResult> getResults() {
        return Results;
    }

    public void setResults(List<ScenarioTestResult> value) {
        Results = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.Results);
    }

    protected GetScenarioTestHistoryResult(Parcel in) {
        super(in);
        // readList appends into the list it receives rather than creating one, so a new ArrayList
        // is made first and Results is never null after unparcelling. Elements are built with
        // ScenarioTestResult's class loader.
        this.Results = new ArrayList<ScenarioTestResult>();
        in.readList(this.Results, ScenarioTestResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetScenarioTestHistoryResult> CREATOR = new Parcelable.Creator<GetScenarioTestHistoryResult>() {
        @Override
        public GetScenarioTestHistoryResult createFromParcel(Parcel source) {
            return new GetScenarioTestHistoryResult(source);
        }

        @Override
        public GetScenarioTestHistoryResult[] newArray(int size) {
            return new GetScenarioTestHistoryResult[size];
        }
    };
}
