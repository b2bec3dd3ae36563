/*
 * Groups related words for one part of speech: a part-of-speech tag plus lists of synonyms and
 * antonyms as ThesaurusItem objects, mapped by Gson from "pos", "synonyms" and "antonyms". In a
 * Parcel, each list is written with writeList, which stores each element together with its type.
 * The constructor then reads the string and the two lists back in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Thesaurus implements Parcelable {

    /**
     * 单词词性
     */
    @SerializedName("pos")
    private String PartOfSpeech;

    public String getPartOfSpeech() {
        return PartOfSpeech;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        PartOfSpeech = partOfSpeech;
    }

    /**
     * 单词同义词
     */
    @SerializedName("synonyms")
    private List<ThesaurusItem> Synonyms;

    public List<ThesaurusItem> getSynonyms() {
        return Synonyms;
    }

    public void setSynonyms(List<ThesaurusItem> synonyms) {
        Synonyms = synonyms;
    }

    /**
     * 单词反义词
     */
    @SerializedName("antonyms")
    private List<ThesaurusItem> Antonyms;

    public List<ThesaurusItem> getAntonyms() {
        return Antonyms;
    }

    public void setAntonyms(List<ThesaurusItem> antonyms) {
        Antonyms = antonyms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PartOfSpeech);
        dest.writeList(this.Synonyms);
        dest.writeList(this.Antonyms);
    }

    public Thesaurus() {
    }

    protected Thesaurus(Parcel in) {
        this.PartOfSpeech = in.readString();
        // Both lists are created before reading, so a list that was null when written comes back
        // empty. After a round trip, a missing list and an empty list look the same.
        this.Synonyms = new ArrayList<ThesaurusItem>();
        // Passing the ThesaurusItem class loader lets readList find that type's CREATOR for each
        // element.
        in.readList(this.Synonyms, ThesaurusItem.class.getClassLoader());
        this.Antonyms = new ArrayList<ThesaurusItem>();
        in.readList(this.Antonyms, ThesaurusItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<Thesaurus> CREATOR = new Parcelable.Creator<Thesaurus>() {
        @Override
        public Thesaurus createFromParcel(Parcel source) {
            return new Thesaurus(source);
        }

        @Override
        public Thesaurus[] newArray(int size) {
            return new Thesaurus[size];
        }
    };
}
