/*
 * Holds the single string Gson maps from the "word" key and parcels it as one string.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One word in a synonym or antonym list of a Thesaurus, parcelled inside its Thesaurus.
 */
public class ThesaurusItem implements Parcelable {
    @SerializedName("word")
    private String Word;

    public String getWord() { return Word; }
    public void setWord(String word) { Word = word; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back exactly this one string, so any field added here needs
        // a matching read in the same position.
        dest.writeString(this.Word);
    }

    public ThesaurusItem() {
    }

    protected ThesaurusItem(Parcel in) {
        this.Word = in.readString();
    }

    /**
     * Thesaurus.readList rebuilds each item through this CREATOR.
     */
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
