/*
 * Adds a list of scenario lesson history entries, read from the "history" key, to the fields of
 * SpeakingResult. writeToParcel sends the superclass data and then the list, and the Parcel
 * constructor reads them in that same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioLessonHistoryResult extends SpeakingResult {
    public List<ScenarioLessonHistory> getHistory() {
        return History;
    }

    public void setHistory(List<ScenarioLessonHistory> history) {
        this.History = history;
    }

    @SerializedName("history")
    private List<ScenarioLessonHistory> History;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type so that readList can rebuild it.
        dest.writeList(this.History);
    }

    public GetScenarioLessonHistoryResult() {
    }

    protected GetScenarioLessonHistoryResult(Parcel in) {
        super(in);
        // Allocated before readList fills it, so a list written as null is restored as an empty
        // list; ScenarioLessonHistory's class loader is needed to rebuild each element.
        this.History = new ArrayList<ScenarioLessonHistory>();
        in.readList(this.History, ScenarioLessonHistory.class.getClassLoader());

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

    @Override
    public int describeContents() {
        return 0;
    }
}
