/*
 * Gson model of a pronunciation rating: a duration, a link to an audio graph, a score, and
 * per-word data as PronunciationRaterWordData items. It travels between Android components as a
 * Parcelable, with the four fields written and read in one fixed order. Unlike most neighbouring
 * models, it declares no toString.
 */
package com.example.situationaldialoguemodule.entities;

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
     * The JSON key is "score" while the field and accessors say pronunciation score. The field can
     * be renamed as long as the annotation keeps "score".
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> WordDetails;

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public String getAudioGraphUrl() {
        return AudioGraphUrl;
    }

    public void setAudioGraphUrl(String audioGraphUrl) {
        AudioGraphUrl = audioGraphUrl;
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    public List<PronunciationRaterWordData> getWordDetails() {
        return WordDetails;
    }

    public void setWordDetails(List<PronunciationRaterWordData> wordDetails) {
        WordDetails = wordDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Duration and PronunciationScore are boxed Integers, so writeValue is used to keep a null
        // distinct from 0 across the round trip.
        dest.writeValue(this.Duration);
        dest.writeString(this.AudioGraphUrl);
        dest.writeValue(this.PronunciationScore);
        dest.writeList(this.WordDetails);
    }

    public SpeechRateData() {
    }

    protected SpeechRateData(Parcel in) {
        this.Duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AudioGraphUrl = in.readString();
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList adds to the list it is given, so a new ArrayList is made first. As a result,
        // WordDetails is never null after unparcelling.
        this.WordDetails = new ArrayList<PronunciationRaterWordData>();
        in.readList(this.WordDetails, PronunciationRaterWordData.class.getClassLoader());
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
}
