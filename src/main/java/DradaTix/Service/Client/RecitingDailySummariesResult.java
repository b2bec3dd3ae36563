/*
 * Result whose summaries field is a list of lists of RecitingDailySummary, read by Gson from the
 * JSON key summaries. The class itself writes nothing to a parcel.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecitingDailySummariesResult extends ResultContract {

    @SerializedName("summaries")
    private List<List<RecitingDailySummary>> Summaries;

    public List<List<RecitingDailySummary>> getSummaries() {
        return this.Summaries;
    }

    public void setSummaries(List<List<RecitingDailySummary>> value) {
        this.Summaries = value;
    }

}
