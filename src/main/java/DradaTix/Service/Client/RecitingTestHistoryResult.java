/*
 * Carries a list of recitation test results on top of ResultContract's error code and message,
 * mapped by Gson from the "history" key and passed between Android components as a Parcelable. The
 * parcel layout is fixed: the base fields through super first, then the list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingTestHistoryResult extends ResultContract {
    @SerializedName("history")
    private List<RecitingTestResult> History;

    public List<RecitingTestResult> getHistory() {
        return History;
    }

    public void setHistory(List<RecitingTestResult> history) {
        History = history;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element goes through Parcel.writeValue, and the protected constructor must read the
        // list at this same position.
        dest.writeList(this.History);
    }

    public RecitingTestHistoryResult() {
    }

    protected RecitingTestHistoryResult(Parcel in) {
        super(in);
        // readList appends into the list it is given, so a fresh list is created first; a null
        // History written above comes back as an empty list.
        this.History = new ArrayList<RecitingTestResult>();
        in.readList(this.History, RecitingTestResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingTestHistoryResult> CREATOR = new Parcelable.Creator<RecitingTestHistoryResult>() {
        @Override
        public RecitingTestHistoryResult createFromParcel(Parcel source) {
            return new RecitingTestHistoryResult(source);
        }

        @Override
        public RecitingTestHistoryResult[] newArray(int size) {
            return new RecitingTestHistoryResult[size];
        }
    };
}
