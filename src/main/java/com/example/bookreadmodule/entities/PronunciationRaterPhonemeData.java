/*
 * Holds the rating for one phoneme: the phoneme text, its start and end times and a score. Gson
 * fills it from JSON, and as a Parcelable it can be passed between Android components. It is the
 * innermost level of the rating data and appears as an element of the syllable rating's phoneme
 * list. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR turns a parcel back into an instance through that constructor.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PronunciationRaterPhonemeData implements Parcelable {
    @SerializedName("phon")
    private String Phoneme;
    /**
     * Times and score are boxed Integers, so a key absent from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;

    public String getPhoneme() {
        return Phoneme;
    }

    public void setPhoneme(String value) {
        Phoneme = value;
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




    /**
     * Stores the arguments as given, with no range or order check, so a start time later than the
     * end time is kept as is.
     */
    public PronunciationRaterPhonemeData(String phon, Integer startTime, Integer endTime, Integer score) {
        Phoneme = phon;
        StartTime = startTime;
        EndTime = endTime;
        PronunciationScore = score;
    }

    @Override
    public String toString() {
        return "PronunciationRaterPhonemeData{" +
                "Phoneme='" + Phoneme + '\'' +
                ", StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Phoneme);
        // writeValue tags each value with its type and writes null as a marker, so a null time or
        // score reads back as null; a plain writeInt could not carry null.
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
    }

    public PronunciationRaterPhonemeData() {
    }

    protected PronunciationRaterPhonemeData(Parcel in) {
        this.Phoneme = in.readString();
        // Each readValue must follow the write order exactly; swapping two lines would put the end
        // time into StartTime and raise no error.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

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
