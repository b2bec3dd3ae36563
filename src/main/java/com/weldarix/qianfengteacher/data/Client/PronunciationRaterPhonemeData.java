package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Timing and score for one phoneme; lists of these make up a syllable's phoneme details.
 */
public class PronunciationRaterPhonemeData implements Parcelable {

    /**
     * Creates a new Phoneme information.
     *
     * @param phoneme            The actual phonemes.
     * @param startTime          The time at which we heard the phoneme.
     * @param endTime            The time at which we stopped hearing the phoneme.
     * @param pronunciationScore The score.
     */
    public PronunciationRaterPhonemeData(
            String phoneme, Integer startTime, Integer endTime, Integer pronunciationScore) {
        // All arguments are boxed, so any of them may be null, and endTime is not required to
        // follow startTime.
        Phoneme = phoneme;
        StartTime = startTime;
        EndTime = endTime;
        PronunciationScore = pronunciationScore;
    }

    /**
     * Gets or sets the text spoken in the original audio input.
     */
    @SerializedName("phon")
    private String Phoneme;

    /**
     * Gets or sets the time at which we heard the phoneme.
     */
    @SerializedName("startTime")
    private Integer StartTime;

    /**
     * Gets or sets the time at which we stopped hearing the phoneme.
     */
    @SerializedName("endTime")
    private Integer EndTime;

    /**
     * Gets or sets the pronunciation score.
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    /**
     * Gets or sets the text spoken in the original audio input.
     *
     * @return The phoneme.
     */
    public String getPhoneme() {
        return Phoneme;
    }

    /**
     * Gets or sets the text spoken in the original audio input.
     *
     * @param phoneme The phoneme.
     */
    public void setPhoneme(String phoneme) {
        Phoneme = phoneme;
    }

    /**
     * Gets or sets the time at which we heard the phoneme.
     *
     * @return The start time.
     */
    public Integer getStartTime() {
        return StartTime;
    }

    /**
     * Gets or sets the time at which we heard the phoneme.
     *
     * @param startTime The start time.
     */
    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the phoneme.
     *
     * @return The end time.
     */
    public Integer getEndTime() {
        return EndTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the phoneme.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor. writeValue writes a type tag before each
     * Integer, so null times and scores are kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Phoneme);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
    }

    /**
     * No-arg constructor for Gson; every field stays null until set.
     */
    public PronunciationRaterPhonemeData() {
    }

    /**
     * Reads back in the order writeToParcel wrote: phoneme, start, end, score.
     */
    protected PronunciationRaterPhonemeData(Parcel in) {
        this.Phoneme = in.readString();
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Found by reflection when a syllable's phoneme list is read back, because readList rebuilds
     * each element from its stored class name.
     */
    public static final Parcelable.Creator<PronunciationRaterPhonemeData> CREATOR = new Parcelable.Creator<PronunciationRaterPhonemeData>() {
        @Override
        public PronunciationRaterPhonemeData createFromParcel(Parcel source) {
            return new PronunciationRaterPhonemeData(source);
        }

        @Override
        public PronunciationRaterPhonemeData[] newArray(int size) {
            return new PronunciationRaterPhonemeData[size];
        }
    };
}
