/*
 * Reply holding a list of past test results from the "history" key; as a Parcelable it writes the
 * ResultContract part and then the list, and the Parcel constructor reads them back in the same
 * order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingTestHistoryResult extends ResultContract {
    protected RecitingTestHistoryResult(Parcel in) {
        super(in);
        History = new ArrayList<>();
        // Each element is unparcelled through RecitingTestResult's class loader; a list written as
        // null comes back as an empty list.
        in.readList(History,RecitingTestResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingTestHistoryResult> CREATOR = new Parcelable.Creator<RecitingTestHistoryResult>() {
        @Override
        public RecitingTestHistoryResult createFromParcel(Parcel in) {
            return new RecitingTestHistoryResult(in);
        }

        @Override
        public RecitingTestHistoryResult[] newArray(int size) {
            return new RecitingTestHistoryResult[size];
        }
    };

    public List<RecitingTestResult> getHistory() {
        return History;
    }

    public void setHistory(List<RecitingTestResult> history) {
        History = history;
    }

    @SerializedName("history")
    private List<RecitingTestResult> History;

    public RecitingTestHistoryResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each RecitingTestResult together with its class name, which readList
        // uses to find its CREATOR.
        dest.writeList(History);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
