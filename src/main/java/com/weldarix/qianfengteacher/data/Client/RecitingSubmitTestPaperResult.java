/*
 * Reply to a submitted test: the test id, an estimated vocabulary size and a list of recommended
 * glossaries, filled by Gson from "testId", "vocabSize" and "recGloss". As a Parcelable it writes
 * the ResultContract part, then these three values in field order, and the Parcel constructor
 * reads them back in exactly that order; swapping any step misaligns every later read.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingSubmitTestPaperResult extends ResultContract {
    /**
     * Mirror of writeToParcel below: base part, id string, boxed size, then the list.
     */
    protected RecitingSubmitTestPaperResult(Parcel in) {
        super(in);
        TestId = in.readString();
        // readValue returns the boxed value stored by writeValue, so a null size survives the
        // round trip instead of turning into 0.
        EstimatedVocabularySize = (Integer) in.readValue(Integer.class.getClassLoader());
        RecommendedGlossaries = new ArrayList<>();
        // readList appends into the fresh list; a list written as null reads back empty rather
        // than null.
        in.readList(RecommendedGlossaries,GlossaryAbstract.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingSubmitTestPaperResult> CREATOR = new Parcelable.Creator<RecitingSubmitTestPaperResult>() {
        @Override
        public RecitingSubmitTestPaperResult createFromParcel(Parcel in) {
            return new RecitingSubmitTestPaperResult(in);
        }

        @Override
        public RecitingSubmitTestPaperResult[] newArray(int size) {
            return new RecitingSubmitTestPaperResult[size];
        }
    };

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public Integer getEstimatedVocabularySize() {
        return EstimatedVocabularySize;
    }

    public void setEstimatedVocabularySize(Integer estimatedVocabularySize) {
        EstimatedVocabularySize = estimatedVocabularySize;
    }

    public List<GlossaryAbstract> getRecommendedGlossaries() {
        return RecommendedGlossaries;
    }

    public void setRecommendedGlossaries(List<GlossaryAbstract> recommendedGlossaries) {
        RecommendedGlossaries = recommendedGlossaries;
    }

    @SerializedName("testId")
    private String TestId;
    @SerializedName("vocabSize")
    private Integer EstimatedVocabularySize;
    @SerializedName("recGloss")
    private List<GlossaryAbstract> RecommendedGlossaries;

    public RecitingSubmitTestPaperResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(TestId);
        dest.writeValue(EstimatedVocabularySize);
        dest.writeList(RecommendedGlossaries);
    }
}
