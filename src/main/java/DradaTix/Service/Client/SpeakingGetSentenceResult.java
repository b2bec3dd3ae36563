/*
 * Speaking result that adds a Sentence and its SpeechRateData to what SpeakingResult carries, and
 * Gson fills both from the sentence and details keys. It moves between components as a Parcelable.
 * writeToParcel lets the parent write its part first and then appends the two objects, and the
 * Parcel constructor reads them back in the same order after the parent constructor.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingGetSentenceResult extends SpeakingResult {
    @SerializedName("sentence")
    private Sentence Sentence;

    @SerializedName("details")
    private SpeechRateData Details;

    public Sentence getSentence() {
        return Sentence;
    }

    public void setSentence(Sentence sentence) {
        Sentence = sentence;
    }

    public SpeechRateData getDetails() {
        return Details;
    }

    public void setDetails(SpeechRateData details) {
        Details = details;
    }

    // region Parcelable Aids
    public static final Parcelable.Creator<SpeakingGetSentenceResult> CREATOR = new Parcelable.Creator<SpeakingGetSentenceResult>() {
        @Override
        public SpeakingGetSentenceResult createFromParcel(Parcel in) {
            return new SpeakingGetSentenceResult(in);
        }

        @Override
        public SpeakingGetSentenceResult[] newArray(int size) {
            return new SpeakingGetSentenceResult[size];
        }
    };

    public SpeakingGetSentenceResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Both objects are written with their class names and may be null; swapping these two
        // lines without swapping the reads below would mismatch them.
        dest.writeParcelable(Sentence, flags);
        dest.writeParcelable(Details, flags);
    }

    protected SpeakingGetSentenceResult(Parcel in) {
        super(in);

        Sentence = in.readParcelable(Sentence.class.getClassLoader());
        Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
