/*
 * Holds the pronunciation rating for one word: the word text, its start and end times, a score and
 * a list of syllable ratings, each of which holds phoneme ratings. Gson fills it from the JSON
 * keys given in @SerializedName, and as a Parcelable it can be passed between Android components.
 * writeToParcel writes the word, then the three nullable numbers, then the syllable list. The
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PronunciationRaterWordData implements Parcelable {
    @SerializedName("word")
    private String Word;
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;
    @SerializedName("syllDetails")
    private List<PronunciationRaterSyllableData> SyllableDetails;

    public String getWord() {
        return Word;
    }

    public void setWord(String value) {
        Word = value;
    }

    public Integer getStartTime() {
        return StartTime;
    }

    public void setStartTime(Integer value) {
        StartTime = value;
    }

    public Integer getEndTime() {
        return EndTime;
    }

    public void setEndTime(Integer value) {
        EndTime = value;
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer value) {
        PronunciationScore = value;
    }

    public List<PronunciationRaterSyllableData> getSyllableDetails() {
        return SyllableDetails;
    }

    public void setSyllableDetails(List<PronunciationRaterSyllableData> value) {
        SyllableDetails = value;
    }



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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Word);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // Each syllable is written whole, including its own phoneme list, so this one call parcels
        // the full word, syllable and phoneme tree.
        dest.writeList(this.SyllableDetails);
    }

    public PronunciationRaterWordData() {
    }

    protected PronunciationRaterWordData(Parcel in) {
        this.Word = in.readString();
        // readValue returns Object, hence the casts; a null written by writeValue comes back as
        // null.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is filled by readList, so SyllableDetails is never null after unparceling;
        // the loader passed lets readList resolve each element's recorded class, and each
        // syllable's constructor in turn rebuilds its phonemes.
        this.SyllableDetails = new ArrayList<PronunciationRaterSyllableData>();
        in.readList(this.SyllableDetails, PronunciationRaterSyllableData.class.getClassLoader());
    }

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
