/*
 * Holds one phoneme's rating: its symbol, start and end times and score, read by Gson from the
 * phon, startTime, endTime and score keys. PronunciationRaterSyllableData keeps a list of these.
 * writeToParcel writes the string and then the three Integers through writeValue. The parcel
 * constructor reads them back in that same order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PronunciationRaterPhonemeData implements Parcelable {
    @SerializedName(value = "phon")
    private String Phoneme;

    /**
     * Times and score are boxed Integers, so missing values stay null rather than 0.
     */
    @SerializedName(value = "startTime")
    private Integer StartTime;

    @SerializedName(value = "endTime")
    private Integer EndTime;

    @SerializedName(value = "score")
    private Integer PronunciationScore;

    @Override
    public String toString() {
        return "PronunciationRaterPhonemeData{" +
                "Phoneme='" + Phoneme + '\'' +
                ", StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                '}';
    }

    /**
     * Sets all four fields at once; any of them may be null.
     */
    public PronunciationRaterPhonemeData(String phoneme, Integer startTime, Integer endTime, Integer pronunciationScore) {
        Phoneme = phoneme;
        StartTime = startTime;
        EndTime = endTime;
        PronunciationScore = pronunciationScore;
    }

    public String getPhoneme() {
        return Phoneme;
    }

    public void setPhoneme(String phoneme) {
        Phoneme = phoneme;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Phoneme);
        // writeValue tags each value with its type, so a null Integer is stored as a null marker
        // and read back as null without a separate presence byte.
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
    }

    /**
     * Leaves every field null until it is set or filled by Gson.
     */
    public PronunciationRaterPhonemeData() {
    }

    protected PronunciationRaterPhonemeData(Parcel in) {
        this.Phoneme = in.readString();
        // The cast is needed because readValue returns Object; it holds because writeToParcel
        // writes only an Integer or null in this slot.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterPhonemeData> CREATOR = new Creator<PronunciationRaterPhonemeData>() {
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
