/*
 * Wraps the entries array of the word-study response as a list of WordStudyEntry, so that it can
 * be parcelled as one object inside WordStudyData.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 多个课文实体类
 */

public class WordStudyEntries implements Parcelable {

    public static final Creator<WordStudyEntries> CREATOR = new Creator<WordStudyEntries>() {
        @Override
        public WordStudyEntries createFromParcel(Parcel in) {
            return new WordStudyEntries(in);
        }

        @Override
        public WordStudyEntries[] newArray(int size) {
            return new WordStudyEntries[size];
        }
    };


    @SerializedName("entries")
    List<WordStudyEntry> entries;


    protected WordStudyEntries(Parcel in) {
        // createTypedArrayList uses WordStudyEntry.CREATOR for each element and returns null for a
        // list written as null, so a missing entries key stays null after a round trip.
        entries = in.createTypedArrayList(WordStudyEntry.CREATOR);
    }

    public List<WordStudyEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<WordStudyEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(entries);
    }
}
