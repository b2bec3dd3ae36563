/*
 * Pairs two SentenceSample values, one per language, with a source URI string, filled by Gson from
 * the keys "lang1", "lang2" and "sourceUri" and passed between Android components as a Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BilingualSample implements Parcelable {
    @SerializedName("lang1")
    private SentenceSample Lang1;
    @SerializedName("lang2")
    private SentenceSample Lang2;
    /**
     * Indicates the source of this bilingual sample
     */
    @SerializedName("sourceUri")
    private String SourceUri;

    public SentenceSample getLang1() {
        return Lang1;
    }

    public void setLang1(SentenceSample lang1) {
        Lang1 = lang1;
    }

    public SentenceSample getLang2() {
        return Lang2;
    }

    public void setLang2(SentenceSample lang2) {
        Lang2 = lang2;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order Lang1, Lang2, SourceUri must match the Parcel constructor exactly, because a
        // Parcel keeps no field names and a swapped pair would load each sentence into the other
        // slot.
        dest.writeParcelable(this.Lang1, flags);
        dest.writeParcelable(this.Lang2, flags);
        dest.writeString(this.SourceUri);
    }

    public BilingualSample() {
    }

    protected BilingualSample(Parcel in) {
        // Passing SentenceSample's class loader lets readParcelable find that type's CREATOR when
        // the parcel is read in another process.
        this.Lang1 = in.readParcelable(SentenceSample.class.getClassLoader());
        this.Lang2 = in.readParcelable(SentenceSample.class.getClassLoader());
        this.SourceUri = in.readString();
    }

    public static final Parcelable.Creator<BilingualSample> CREATOR = new Parcelable.Creator<BilingualSample>() {
        @Override
        public BilingualSample createFromParcel(Parcel source) {
            return new BilingualSample(source);
        }

        @Override
        public BilingualSample[] newArray(int size) {
            return new BilingualSample[size];
        }
    };
}
