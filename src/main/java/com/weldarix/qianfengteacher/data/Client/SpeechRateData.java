/*
 * Holds a duration, an audio graph URL, a pronunciation score and a list of per-word
 * PronunciationRaterWordData, filled by Gson from duration, audioGraphUrl, score and wordDetails.
 * It is nested as a Parcelable inside SpeakingGetSentenceResult and SpeakingSpeechRatingResult.
 * The four values go into the parcel in that order and are read back in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpeechRateData implements Parcelable {
    @SerializedName("duration")
    private Integer Duration;

    @SerializedName("audioGraphUrl")
    private String AudioGraphUrl;

    /**
     * The JSON key score fills PronunciationScore, so the JSON name and the Java name differ here.
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> WordDetails;

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer _duration) {
        Duration = _duration;
    }

    public String getAudioGraphUrl() {
        return AudioGraphUrl;
    }

    public void setAudioGraphUrl(String _url) {
        AudioGraphUrl = _url;
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer _score) {
        PronunciationScore = _score;
    }

    public List<PronunciationRaterWordData> getWordDetails() {
        return WordDetails;
    }

    public void setWordDetails(List<PronunciationRaterWordData> _details) {
        WordDetails = _details;
    }

    public static final Parcelable.Creator<SpeechRateData> CREATOR = new Parcelable.Creator<SpeechRateData>() {
        @Override
        public SpeechRateData createFromParcel(Parcel source) {
            return new SpeechRateData(source);
        }

        @Override
        public SpeechRateData[] newArray(int size) {
            return new SpeechRateData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.Duration);
        dest.writeString(this.AudioGraphUrl);
        dest.writeValue(this.PronunciationScore);
        // writeList writes each element with Parcel.writeValue, so every word entry must be a type
        // a Parcel can write, such as a Parcelable.
        dest.writeList(this.WordDetails);
    }

    public SpeechRateData() {
    }

    protected SpeechRateData(Parcel in) {
        this.Duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AudioGraphUrl = in.readString();
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created before readList fills it, so after unparcelling WordDetails is not
        // null: a list that was null when written comes back empty.
        this.WordDetails = new ArrayList<PronunciationRaterWordData>();
        in.readList(this.WordDetails, PronunciationRaterWordData.class.getClassLoader());
    }
}
