/*
 * Holds one syllable's rating: start and end times, a score and the phoneme ratings inside it,
 * read by Gson from startTime, endTime, score and phonDetails. It is the middle level of the
 * rating data: PronunciationRaterWordData keeps a list of these, and each keeps a list of
 * PronunciationRaterPhonemeData. Parcelling writes the three Integers through writeValue and then
 * the phoneme list. The parcel constructor reads them back in that order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PronunciationRaterSyllableData implements Parcelable {
    @SerializedName(value = "startTime")
    private Integer StartTime;

    @SerializedName(value = "endTime")
    private Integer EndTime;

    @SerializedName(value = "score")
    private Integer PronunciationScore;

    /**
     * Null when phonDetails is missing from the JSON. After a parcel round trip it is never null,
     * because the constructor always creates a list.
     */
    @SerializedName(value = "phonDetails")
    private List<PronunciationRaterPhonemeData> PhonemeDetails;

    @Override
    public String toString() {
        return "PronunciationRaterSyllableData{" +
                "StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                ", PhonemeDetails=" + PhonemeDetails +
                '}';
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

    public List<PronunciationRaterPhonemeData> getPhonemeDetails() {
        return PhonemeDetails;
    }

    public void setPhonemeDetails(List<PronunciationRaterPhonemeData> phonemeDetails) {
        PhonemeDetails = phonemeDetails;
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
        // writeList writes each phoneme with its class name and its own writeToParcel output, so
        // the phoneme class's field order is part of this parcel layout too.
        dest.writeList(this.PhonemeDetails);
    }

    public PronunciationRaterSyllableData() {
    }

    protected PronunciationRaterSyllableData(Parcel in) {
        // The same Integer-or-null casts as in the phoneme class; this order must match
        // writeToParcel.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // A new list is required since readList adds into the list it is given; each element is
        // rebuilt from the class name stored by writeList, using the passed class loader.
        this.PhonemeDetails = new ArrayList<PronunciationRaterPhonemeData>();
        in.readList(this.PhonemeDetails, PronunciationRaterPhonemeData.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterSyllableData> CREATOR = new Creator<PronunciationRaterSyllableData>() {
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
