/*
 * Holds an illustration's URL and source URI from the JSON keys "url" and "sourceUri", and parcels
 * them as two strings.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WordIllustration implements Parcelable {
    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    @SerializedName("url")
    private String Url;

    @SerializedName("sourceUri")
    private String SourceUri;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Url is written before SourceUri, and the Parcel constructor reads them in that same
        // order; a mismatch would swap the two values.
        dest.writeString(this.Url);
        dest.writeString(this.SourceUri);
    }

    public WordIllustration() {
    }

    protected WordIllustration(Parcel in) {
        this.Url = in.readString();
        this.SourceUri = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel, and newArray to build
     * typed arrays.
     */
    public static final Creator<WordIllustration> CREATOR = new Creator<WordIllustration>() {
        @Override
        public WordIllustration createFromParcel(Parcel source) {
            return new WordIllustration(source);
        }

        @Override
        public WordIllustration[] newArray(int size) {
            return new WordIllustration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
