/*
 * Wraps a list of ScenarioTestResult items that Gson reads from the JSON key "history". The list
 * is parcelled after the ResultContract fields written by super, and the protected constructor
 * that CREATOR calls reads it back in the same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioTestHistoryResult extends ResultContract {

    public List<ScenarioTestResult> getResults() {
        return Results;
    }

    public void setResults(List<ScenarioTestResult> results) {
        Results = results;
    }

    @SerializedName("history")
    private List<ScenarioTestResult> Results;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Items carry type tags, so the reader passes ScenarioTestResult's class loader to rebuild
        // them.
        dest.writeList(this.Results);
    }

    public GetScenarioTestHistoryResult() {
    }

    protected GetScenarioTestHistoryResult(Parcel in) {
        super(in);
        // readList appends into the list it receives, so a new ArrayList is created first; after
        // unparcelling the field is never null.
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
