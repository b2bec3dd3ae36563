/*
 * One phrase with its definition, read by Gson from the phrase and def keys and passed between
 * Android components as a Parcelable. It has no parent to parcel, so writeToParcel writes just the
 * two strings and the Parcel constructor reads them back in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// Phrase item
public class PhraseItem implements Parcelable {

    // 短语
    @SerializedName("phrase")
    private String Phrase;

    // 短语定义
    @SerializedName("def")
    private String Definition;

    public String getPhrase() {
        return Phrase;
    }

    public void setPhrase(String phrase) {
        Phrase = phrase;
    }

    public String getDefinition() {
        return Definition;
    }

    public void setDefinition(String definition) {
        Definition = definition;
    }

    public static final Creator<PhraseItem> CREATOR = new Creator<PhraseItem>() {
        @Override
        public PhraseItem createFromParcel(Parcel in) {
            return new PhraseItem(in);
        }

        @Override
        public PhraseItem[] newArray(int size) {
            return new PhraseItem[size];
        }
    };

    public PhraseItem() {
    }

    protected PhraseItem(Parcel in) {
        this.Phrase = in.readString();
        this.Definition = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Phrase goes before Definition, matching the read order in the Parcel constructor; null
        // strings round-trip as null.
        dest.writeString(this.Phrase);
        dest.writeString(this.Definition);
    }
}
