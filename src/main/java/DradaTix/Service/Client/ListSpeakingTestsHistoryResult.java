/*
 * Wraps the "history" list of SpeakingTestResult entries on top of the ResultContract fields and
 * makes the result Parcelable. The parent's fields are written and read first and the list
 * follows, so the constructor must call super(in) before reading the list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListSpeakingTestsHistoryResult extends ResultContract {
    /// <summary>
    ///Gets or sets the history.
    /// </summary>
    /// <value>
    /// The history.
    /// </value>
    @SerializedName("history")
    private List<SpeakingTestResult> Results;

    public List<SpeakingTestResult> getResults() {
        return Results;
    }

    public void setResults(List<SpeakingTestResult> results) {
        Results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.Results);
    }

    public ListSpeakingTestsHistoryResult() {
    }

    protected ListSpeakingTestsHistoryResult(Parcel in) {
        super(in);
        // The list is created before readList fills it, so a null history reads back as an empty
        // list. Entries are rebuilt with SpeakingTestResult's class loader.
        this.Results = new ArrayList<SpeakingTestResult>();
        in.readList(this.Results, SpeakingTestResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListSpeakingTestsHistoryResult> CREATOR = new Parcelable.Creator<ListSpeakingTestsHistoryResult>() {
        @Override
        public ListSpeakingTestsHistoryResult createFromParcel(Parcel source) {
            return new ListSpeakingTestsHistoryResult(source);
        }

        @Override
        public ListSpeakingTestsHistoryResult[] newArray(int size) {
            return new ListSpeakingTestsHistoryResult[size];
        }
    };
}
