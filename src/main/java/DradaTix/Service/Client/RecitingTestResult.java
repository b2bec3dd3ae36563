package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One past test entry. Both fields are boxed, so either may be null when the JSON leaves it out.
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

    public void setEstimatedVocabularySize(Integer vocabSize) {
        EstimatedVocabularySize = vocabSize;
    }
}
