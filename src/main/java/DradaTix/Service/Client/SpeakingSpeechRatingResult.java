/*
 * Result of a speech rating, adding a speech score, a text score and the SpeechRateData details to
 * what SpeakingResult holds. Gson fills them from speechScore, textScore and speechDetails. For
 * parceling, the parent writes first, then the two scores as tagged values and the details as a
 * Parcelable. The Parcel constructor reads the same three in the same order after super(in).
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingSpeechRatingResult extends SpeakingResult {
    @SerializedName("speechScore")
    private Integer SpeechScore;

    @SerializedName("textScore")
    private Integer TextScore;

    @SerializedName("speechDetails")
    private SpeechRateData Details;

    public Integer getSpeechScore() {
        return SpeechScore;
    }

    public void setSpeechScore(Integer speechScore) {
        SpeechScore = speechScore;
    }

    public Integer getTextScore() {
        return TextScore;
    }

    public void setTextScore(Integer textScore) {
        TextScore = textScore;
    }

    public SpeechRateData getDetails() {
        return Details;
    }

    public void setDetails(SpeechRateData details) {
        Details = details;
    }

    // region Parcelable Aids
    public static final Parcelable.Creator<SpeakingSpeechRatingResult> CREATOR = new Parcelable.Creator<SpeakingSpeechRatingResult>() {
        @Override
        public SpeakingSpeechRatingResult createFromParcel(Parcel in) {
            return new SpeakingSpeechRatingResult(in);
        }

        @Override
        public SpeakingSpeechRatingResult[] newArray(int size) {
            return new SpeakingSpeechRatingResult[size];
        }
    };

    public SpeakingSpeechRatingResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeValue keeps a null score null on the reading side, which writeInt could not do.
        dest.writeValue(SpeechScore);
        dest.writeValue(TextScore);
        dest.writeParcelable(Details, flags);
    }

    protected SpeakingSpeechRatingResult(Parcel in) {
        super(in);

        SpeechScore = (Integer) in.readValue(Integer.class.getClassLoader());
        TextScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // Details may be null; readParcelable gives back null when null was written.
        Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
