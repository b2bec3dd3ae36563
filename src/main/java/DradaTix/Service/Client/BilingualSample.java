/*
 * Pairs a sentence in one language with its counterpart in another, plus the URI of their source,
 * and parcels them as two nested SentenceSample objects followed by the URI string.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BilingualSample implements Parcelable {
    @SerializedName("lang1")
    private SentenceSample Lang1;

    @SerializedName("lang2")
    private SentenceSample Lang2;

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

    public static final Parcelable.Creator<BilingualSample> CREATOR = new Parcelable.Creator<BilingualSample>() {
        @Override
        public BilingualSample createFromParcel(Parcel source) { return new BilingualSample(source); }

        @Override
        public BilingualSample[] newArray(int size) { return new BilingualSample[size]; }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each sample's class name before its data, so a null sample is
        // allowed and reads back as null.
        dest.writeParcelable(Lang1, flags);
        dest.writeParcelable(Lang2, flags);
        dest.writeString(SourceUri);
    }

    public BilingualSample() {}

    protected BilingualSample(Parcel in) {
        // Both samples are read with SentenceSample's class loader, in the order they were
        // written: Lang1, Lang2, then SourceUri.
        this.Lang1 = in.readParcelable(SentenceSample.class.getClassLoader());
        this.Lang2 = in.readParcelable(SentenceSample.class.getClassLoader());
        this.SourceUri = in.readString();
    }
}
