/*
 * Result that adds two nullable scores, one for speech and one for text, and a SpeechRateData
 * breakdown to SpeakingResult. Gson fills them from speechScore, textScore and speechDetails, and
 * the object travels as a Parcelable. The parcel holds the parent's fields, then the two scores,
 * then the details, and the Parcel constructor reads them back in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingSpeechRatingResult extends SpeakingResult {
    @SerializedName("speechScore")
    private Integer SpeechScore;

    @SerializedName("textScore")
    private Integer TextScore;

    /**
     * The JSON key here is speechDetails, while SpeakingGetSentenceResult uses the key details for
     * a field of the same type.
     */
    @SerializedName("speechDetails")
    private SpeechRateData Details;

    public Integer getSpeechScore() {
        return SpeechScore;
    }

    public void setSpeechScore(Integer _score) {
        SpeechScore = _score;
    }

    public Integer getTextScore() {
        return TextScore;
    }

    public void setTextScore(Integer _score) {
        TextScore = _score;
    }

    public SpeechRateData getDetails() {
        return Details;
    }

    public void setDetails(SpeechRateData _details) {
        Details = _details;
    }

    public static final Parcelable.Creator<SpeakingSpeechRatingResult> CREATOR = new Parcelable.Creator<SpeakingSpeechRatingResult>() {
        @Override
        public SpeakingSpeechRatingResult createFromParcel(Parcel source) {
            return new SpeakingSpeechRatingResult(source);
        }

        @Override
        public SpeakingSpeechRatingResult[] newArray(int size) {
            return new SpeakingSpeechRatingResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps null scores null. The Integer cast in the reader relies on each of
        // these slots having been written as an Integer or as null.
        dest.writeValue(this.SpeechScore);
        dest.writeValue(this.TextScore);
        dest.writeParcelable(this.Details, flags);
    }

    public SpeakingSpeechRatingResult() {
    }

    protected SpeakingSpeechRatingResult(Parcel in) {
        super(in);
        this.SpeechScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TextScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
