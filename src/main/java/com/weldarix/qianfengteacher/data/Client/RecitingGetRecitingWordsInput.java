/*
 * Request body for fetching reciting words. Gson sends ContinuationToken under contToken and
 * Filter under filter, next to the fields MultilingualInput supplies.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingGetRecitingWordsInput  extends MultilingualInput {
    /**
     * Gson uses this annotation value as the JSON key, so renaming the Java field leaves the wire
     * format unchanged.
     */
    @SerializedName("contToken")
    private String ContinuationToken;

    public String getContinuationToken() {
        return ContinuationToken;
    }
    public void setContinuationToken(String continuationToken) {
        ContinuationToken = continuationToken;
    }

    @SerializedName("filter")
    private RecitingVocabularyFilterType Filter;

    public RecitingVocabularyFilterType getFilter() {
        return Filter;
    }
    public void setFilter(RecitingVocabularyFilterType filter) {
        Filter = filter;
    }
}
