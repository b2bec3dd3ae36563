/*
 * Wraps a single word read from the "word" key and parcels it as one string. A Thesaurus writes
 * lists of these items and rebuilds them through the CREATOR below.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding one related word, parcelled inside its Thesaurus.
 */
public class ThesaurusItem implements Parcelable {

    /**
     * 从属词
     */
    @SerializedName("word")
    private String Word;

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        this.Word = word;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Word);
    }

    public ThesaurusItem() {
    }

    /**
     * Reads the single string that writeToParcel wrote, so a null Word comes back as null.
     */
    protected ThesaurusItem(Parcel in) {
        this.Word = in.readString();
    }

    public static final Parcelable.Creator<ThesaurusItem> CREATOR = new Parcelable.Creator<ThesaurusItem>() {
        @Override
        public ThesaurusItem createFromParcel(Parcel source) {
            return new ThesaurusItem(source);
        }

        @Override
        public ThesaurusItem[] newArray(int size) {
            return new ThesaurusItem[size];
        }
    };
}
