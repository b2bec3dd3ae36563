/*
 * Holds one word's rating: the word text, start and end times, a score and its syllable ratings,
 * read by Gson from word, startTime, endTime, score and syllDetails. Together with the syllable
 * and phoneme classes it forms a word → syllable → phoneme tree. Parcelling walks that tree:
 * writeToParcel writes the string, the three Integers and then the syllable list, and each
 * syllable writes its own phoneme list. The parcel constructor at each level reads back in the
 * same order. A new field has to go into writeToParcel and the parcel constructor at the same
 * position.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PronunciationRaterWordData implements Parcelable {

    @SerializedName(value = "word")
    private String Word;

    @SerializedName(value = "startTime")
    private Integer StartTime;

    @SerializedName(value = "endTime")
    private Integer EndTime;

    @SerializedName(value = "score")
    private Integer PronunciationScore;

    /**
     * Null when syllDetails is missing from the JSON; a parcelled copy gets an empty list instead.
     */
    @SerializedName(value = "syllDetails")
    private List<PronunciationRaterSyllableData> SyllableDetails;

    @Override
    public String toString() {
        return "PronunciationRaterWordData{" +
                "Word='" + Word + '\'' +
                ", StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                ", SyllableDetails=" + SyllableDetails +
                '}';
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public Integer getStartTime() {
        return StartTime;
    }

    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    public Integer getEndTime() {
        return EndTime;
    }

    public void setEndTime(Integer endTime) {
        EndTime = endTime;
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    public List<PronunciationRaterSyllableData> getSyllableDetails() {
        return SyllableDetails;
    }

    public void setSyllableDetails(List<PronunciationRaterSyllableData> syllableDetails) {
        SyllableDetails = syllableDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so Word may be null; it must stay the first value, read with
        // readString.
        dest.writeString(this.Word);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // The whole nested tree is written here, so the parcel grows with the number of syllables
        // and of phonemes per syllable.
        dest.writeList(this.SyllableDetails);
    }

    public PronunciationRaterWordData() {
    }

    protected PronunciationRaterWordData(Parcel in) {
        this.Word = in.readString();
        // Each cast holds because only an Integer or null was written in that slot, in this order.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // Created before readList because readList fills an existing list rather than returning
        // one.
        this.SyllableDetails = new ArrayList<PronunciationRaterSyllableData>();
        in.readList(this.SyllableDetails, PronunciationRaterSyllableData.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterWordData> CREATOR = new Creator<PronunciationRaterWordData>() {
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
