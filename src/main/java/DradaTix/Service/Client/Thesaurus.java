/*
 * Groups synonyms and antonyms for one part of speech, mapped from the JSON keys "pos", "synonyms"
 * and "antonyms" and carried between Android components as a Parcelable. Both lists hold
 * ThesaurusItem values, each parcelled through its own writeToParcel and rebuilt with its CREATOR.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Thesaurus implements Parcelable {
    @SerializedName("pos")
    private String PartOfSpeech;
    @SerializedName("synonyms")
    private List<ThesaurusItem> Synonyms;
    @SerializedName("antonyms")
    private List<ThesaurusItem> Antonyms;

    public String getPartOfSpeech() { return PartOfSpeech; }
    public void setPartOfSpeech(String partOfSpeech) { PartOfSpeech = partOfSpeech; }

    public List<ThesaurusItem> getSynonyms() {
        return Synonyms;
    }
    public void setSynonyms(List<ThesaurusItem> synonyms) { Synonyms = synonyms; }

    public List<ThesaurusItem> getAntonyms() { return Antonyms; }
    public void setAntonyms(List<ThesaurusItem> antonyms) { Antonyms = antonyms; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PartOfSpeech);
        // writeList stores each item together with its class name, so the reader must pass a class
        // loader that can find ThesaurusItem.
        parcel.writeList(Synonyms);
        parcel.writeList(Antonyms);
    }

    public static final Parcelable.Creator<Thesaurus> CREATOR = new  Parcelable.Creator<Thesaurus>() {

        public Thesaurus createFromParcel(Parcel in) {
            return new Thesaurus(in);
        }

        public Thesaurus[] newArray(int size) {
            return new Thesaurus[size];
        }
    };

    public Thesaurus() {
        super();
    }

    protected Thesaurus(Parcel in){
        PartOfSpeech = in.readString();
        // New lists are always created before reading, so Synonyms and Antonyms are non-null after
        // unparcelling. Reading Synonyms before Antonyms mirrors the write order.
        Synonyms = new ArrayList<ThesaurusItem>();
        in.readList(Synonyms, ThesaurusItem.class.getClassLoader());
        Antonyms= new ArrayList<ThesaurusItem>();
        in.readList(Antonyms, ThesaurusItem.class.getClassLoader());
    }
}
