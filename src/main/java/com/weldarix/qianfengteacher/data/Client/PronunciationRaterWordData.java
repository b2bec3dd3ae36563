package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognized word with its timing, score and syllable breakdown; a list of these forms the
 * word details of PronunciationRaterData.
 */
public class PronunciationRaterWordData implements Parcelable {

    /**
     * Gets or sets the recognized lexical representation of the word.
     */
    @SerializedName("word")
    private String Word;

    /**
     * Gets or sets the time at which the word is first heard.
     */
    @SerializedName("startTime")
    private Integer StartTime;

    /**
     * Gets or sets the time at which we stopped hearing the word.
     */
    @SerializedName("endTime")
    private Integer EndTime;

    /**
     * Gets or sets the pronunciation score.
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    /**
     * Gets or sets details about the syllables of the word.
     */
    @SerializedName("syllDetails")
    private List<PronunciationRaterSyllableData> SyllableDetails;

    /**
     * Gets or sets the recognized lexical representation of the word.
     *
     * @return The word.
     */
    public String getWord() {
        return Word;
    }

    /**
     * Gets or sets the recognized lexical representation of the word.
     *
     * @param word The word.
     */
    public void setWord(String word) {
        Word = word;
    }

    /**
     * Gets or sets the time at which the word is first heard.
     *
     * @return The start time.
     */
    public Integer getStartTime() {
        return StartTime;
    }

    /**
     * Gets or sets the time at which the word is first heard.
     *
     * @param startTime
     *            The start time.
     */
    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the word.
     *
     * @return The end time.
     */
    public Integer getEndTime() {
        return EndTime;
    }

    /**
     * Gets or sets the time at which we stopped hearing the word.
     *
     * @param endTime
     *            The end time.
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
     * @param pronunciationScore
     *            The score.
     */
    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    /**
     * Gets or sets details about the syllables of the word.
     *
     * @return The syllables.
     */
    public List<PronunciationRaterSyllableData> getSyllableDetails() {
        return SyllableDetails;
    }

    /**
     * Gets or sets details about the syllables of the word.
     *
     * @param syllableDetails
     *            The syllables.
     */
    public void setSyllableDetails(List<PronunciationRaterSyllableData> syllableDetails) {
        SyllableDetails = syllableDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is word, start, end, score, then syllables, and the Parcel constructor must
     * read in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Word);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // writeList stores each syllable with its class name, so reading it back needs the
        // PronunciationRaterSyllableData class loader.
        dest.writeList(this.SyllableDetails);
    }

    public PronunciationRaterWordData() {
    }

    protected PronunciationRaterWordData(Parcel in) {
        this.Word = in.readString();
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // Always a new list, so a null syllable list written above comes back empty instead of
        // null.
        this.SyllableDetails = new ArrayList<PronunciationRaterSyllableData>();
        in.readList(this.SyllableDetails, PronunciationRaterSyllableData.class.getClassLoader());
    }

    /**
     * createTypedArrayList in PronunciationRaterData calls this creator directly for each word, so
     * word entries are parcelled without class names.
     */
    public static final Parcelable.Creator<PronunciationRaterWordData> CREATOR = new Parcelable.Creator<PronunciationRaterWordData>() {
        @Override
        public PronunciationRaterWordData createFromParcel(Parcel source) {
            return new PronunciationRaterWordData(source);
        }

        @Override
        public PronunciationRaterWordData[] newArray(int size) {
            return new PronunciationRaterWordData[size];
        }
    };
}
