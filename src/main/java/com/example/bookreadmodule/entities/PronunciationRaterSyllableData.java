/*
 * Holds the rating for one syllable: its start and end times, a score and the ratings of the
 * phonemes inside it. Gson fills it from JSON, and as a Parcelable it can be passed between
 * Android components. It sits between the word rating, whose syllable list holds these objects,
 * and the phoneme ratings it contains. writeToParcel and the Parcel constructor handle the fields
 * in the same order, and CREATOR rebuilds an instance through that constructor.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PronunciationRaterSyllableData implements Parcelable {
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;
    /**
     * Nested list; Gson builds each element from the objects in the JSON array under phonDetails.
     */
    @SerializedName("phonDetails")
    private List<PronunciationRaterPhonemeData> PhonemeDetails;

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

    public List<PronunciationRaterPhonemeData> getPhonemeDetails() {
        return PhonemeDetails;
    }

    public void setPhonemeDetails(List<PronunciationRaterPhonemeData> value) {
        PhonemeDetails = value;
    }




    @Override
    public String toString() {
        return "PronunciationRaterSyllableData{" +
                "StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                ", PhonemeDetails=" + PhonemeDetails +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // writeList writes each phoneme through writeValue, which records the element's class name
        // before its Parcelable data, so the reader needs a class loader that can find
        // PronunciationRaterPhonemeData.
        dest.writeList(this.PhonemeDetails);
    }

    public PronunciationRaterSyllableData() {
    }

    protected PronunciationRaterSyllableData(Parcel in) {
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created before readList fills it, so PhonemeDetails is never null after
        // unparceling; the phoneme class's loader lets each element be located and built through
        // its CREATOR.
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
