/*
 * Carries the outcome of a submitted test: the test id, an estimated vocabulary size and a list of
 * recommended GlossaryAbstract items, read from the keys "testId", "vocabSize" and "recGloss"
 * after ResultContract's fields. writeToParcel appends the id, the size and the list after the
 * parent's data. The Parcel constructor consumes them in the same sequence, so the two methods
 * must change together.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingSubmitTestPaperResult extends ResultContract {

    @SerializedName("testId")
    private String TestId;
    public String getTestId() {
        return this.TestId;
    }
    public void setTestId(String value) {
        this.TestId = value;
    }

    @SerializedName("vocabSize")
    private Integer EstimatedVocabularySize;
    public Integer getEstimatedVocabularySize() {
        return this.EstimatedVocabularySize;
    }
    public void setEstimatedVocabularySize(Integer value) {
        this.EstimatedVocabularySize = value;
    }

    @SerializedName("recGloss")
    private List<GlossaryAbstract> RecommendedGlossaries;
    public List<GlossaryAbstract> getRecommendedGlossaries() {
        return this.RecommendedGlossaries;
    }
    public void setRecommendedGlossaries(List<GlossaryAbstract> value) {
        this.RecommendedGlossaries = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestId);
        // writeValue carries a null size through the parcel as null instead of unboxing it.
        dest.writeValue(this.EstimatedVocabularySize);
        // Each element goes through writeValue, so GlossaryAbstract has to be a type that Parcel
        // can write, such as a Parcelable, or writing throws at runtime.
        dest.writeList(this.RecommendedGlossaries);
    }

    public RecitingSubmitTestPaperResult() {
    }

    protected RecitingSubmitTestPaperResult(Parcel in) {
        super(in);
        this.TestId = in.readString();
        this.EstimatedVocabularySize = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills this fresh list, so a list that was null when written comes back empty.
        this.RecommendedGlossaries = new ArrayList<>();
        in.readList(this.RecommendedGlossaries, GlossaryAbstract.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingSubmitTestPaperResult> CREATOR = new Parcelable.Creator<RecitingSubmitTestPaperResult>() {
        @Override
        public RecitingSubmitTestPaperResult createFromParcel(Parcel source) {
            return new RecitingSubmitTestPaperResult(source);
        }

        @Override
        public RecitingSubmitTestPaperResult[] newArray(int size) {
            return new RecitingSubmitTestPaperResult[size];
        }
    };
}
