/*
 * Result that adds a Sentence and its SpeechRateData details to SpeakingResult. Gson fills them
 * from the keys sentence and details, and the object travels as a Parcelable. The parcel holds the
 * parent's fields first, then the sentence, then the details, and the Parcel constructor reads
 * them back in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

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

    public static final Parcelable.Creator<SpeakingGetSentenceResult> CREATOR = new Parcelable.Creator<SpeakingGetSentenceResult>() {
        @Override
        public SpeakingGetSentenceResult createFromParcel(Parcel source) {
            return new SpeakingGetSentenceResult(source);
        }

        @Override
        public SpeakingGetSentenceResult[] newArray(int size) {
            return new SpeakingGetSentenceResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must come first because the Parcel constructor calls super(in) before it
        // reads the two nested objects.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Sentence, flags);
        dest.writeParcelable(this.Details, flags);
    }

    public SpeakingGetSentenceResult() {
    }

    protected SpeakingGetSentenceResult(Parcel in) {
        super(in);
        this.Sentence = in.readParcelable(Sentence.class.getClassLoader());
        this.Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
