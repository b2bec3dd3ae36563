package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One entry of the test history. "time" is parsed into a java.util.Date using the date format of
 * the Gson instance that reads it.
 */
public class RecitingTestResult {
    @SerializedName("time")
    private Date Time;
    @SerializedName("vocabSize")
    private Integer EstimatedVocabularySize;

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public Integer getEstimatedVocabularySize() {
        return EstimatedVocabularySize;
    }

    public void setEstimatedVocabularySize(Integer estimatedVocabularySize) {
        EstimatedVocabularySize = estimatedVocabularySize;
    }
}
