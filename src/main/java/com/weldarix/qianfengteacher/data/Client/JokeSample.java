/*
 * Holds a joke sample's text and source URI. Gson fills them from "text" and "sourceUri", and the
 * object passes between components as a Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JokeSample implements Parcelable {
    /**
     * Text
     */
    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    /**
     * Source URI
     */
    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String value) {
        this.SourceUri = value;
    }

    @SerializedName("text")
    private String Text;

    @SerializedName("sourceUri")
    private String SourceUri;

    /**
     * Writes Text, then SourceUri. The parcel constructor reads them back in that same order, so
     * both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(SourceUri);
    }

    /**
     * This no-argument constructor leaves both fields null until they are set or filled from JSON.
     */
    public JokeSample() {
    }

    protected JokeSample(Parcel in) {
        this.Text = in.readString();
        this.SourceUri = in.readString();
    }

    /**
     * Unparcelling goes through this creator, which calls the protected parcel constructor.
     */
    public static final Creator<JokeSample> CREATOR = new Creator<JokeSample>() {
        @Override
        public JokeSample createFromParcel(Parcel source) {
            return new JokeSample(source);
        }

        @Override
        public JokeSample[] newArray(int size) {
            return new JokeSample[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
