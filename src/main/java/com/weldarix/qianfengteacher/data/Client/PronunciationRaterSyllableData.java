package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Timing, score and per-phoneme detail for one syllable of a word.
 */
public class PronunciationRaterSyllableData implements Parcelable {

    /**
     * Gets or sets the time at which the syllable was first heard.
     */
    @SerializedName("startTime")
    private Integer StartTime;

    /**
     * Gets or sets the time at which we stopped hearing the syllable.
     */
    @SerializedName("endTime")
    private Integer EndTime;

    /**
     * Gets or sets the pronunciation score.
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    /**
     * Gets or sets details about a phoneme in the syllable.
     */
    @SerializedName("phonDetails")
    private List<PronunciationRaterPhonemeData> PhonemeDetails;

    /**
     * Gets or sets the time at which the syllable was first heard.
     *
     * @return The start time.
     */
    public Integer getStartTime() {
        return StartTime;
    }

    /**
     * Gets or sets the time at which the syllable was first heard.
     *
     * @param startTime The start time.
     */
    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the syllable.
     *
     * @return The end time.
     */
    public Integer getEndTime() {
        return EndTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the syllable.
     *
     * @param endTime The end time.
     */
    public void setEndTime(Integer endTime) {
        EndTime = endTime;
    }

    /**
     * Gets or sets the pronunciation score.
     *
     * @return The score.
     */
    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    /**
     * Gets or sets the pronunciation score.
     *
     * @param pronunciationScore The score.
     */
    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    /**
     * Gets or sets details about a phoneme in the syllable.
     *
     * @return The phoneme details.
     */
    public List<PronunciationRaterPhonemeData> getPhonemeDetails() {
        return PhonemeDetails;
    }

    /**
     * Gets or sets details about a phoneme in the syllable.
     *
     * @param phonemeDetails The phoneme details.
     */
    public void setPhonemeDetails(List<PronunciationRaterPhonemeData> phonemeDetails) {
        PhonemeDetails = phonemeDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: start, end, score, then the phoneme list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // writeList stores each phoneme together with its class name. This is why the reader needs
        // a class loader that can find PronunciationRaterPhonemeData.
        dest.writeList(this.PhonemeDetails);
    }

    /**
     * No-arg constructor for Gson; all fields stay null until set.
     */
    public PronunciationRaterSyllableData() {
    }

    protected PronunciationRaterSyllableData(Parcel in) {
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is always created, so a null list written above reads back as an empty list
        // rather than null.
        this.PhonemeDetails = new ArrayList<PronunciationRaterPhonemeData>();
        in.readList(this.PhonemeDetails, PronunciationRaterPhonemeData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PronunciationRaterSyllableData> CREATOR = new Parcelable.Creator<PronunciationRaterSyllableData>() {
        @Override
        public PronunciationRaterSyllableData createFromParcel(Parcel source) {
            return new PronunciationRaterSyllableData(source);
        }

        @Override
        public PronunciationRaterSyllableData[] newArray(int size) {
            return new PronunciationRaterSyllableData[size];
        }
    };
}
