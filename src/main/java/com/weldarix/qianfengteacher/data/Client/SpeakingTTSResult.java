/*
 * Result that adds a model name, an accent and a URL, all strings, to SpeakingResult. Gson fills
 * them from the keys model, accent and url, and the object is Parcelable. Parceling writes the
 * parent's fields first and then the three strings in the order model, accent, url, and the Parcel
 * constructor reads them back in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingTTSResult extends SpeakingResult {
    @SerializedName("model")
    private String Model;

    @SerializedName("accent")
    private String Accent;

    @SerializedName("url")
    private String Url;

    public String getModel() {
        return Model;
    }

    public void setModel(String _model) {
        Model = _model;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String _accent) {
        Accent = _accent;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String _url) {
        Url = _url;
    }

    public static final Parcelable.Creator<SpeakingTTSResult> CREATOR = new Parcelable.Creator<SpeakingTTSResult>() {
        @Override
        public SpeakingTTSResult createFromParcel(Parcel source) {
            return new SpeakingTTSResult(source);
        }

        @Override
        public SpeakingTTSResult[] newArray(int size) {
            return new SpeakingTTSResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString and readString both carry null, so an unset field stays null after the round
        // trip. Because all three values are Strings, swapping two writes would silently swap
        // their values instead of failing.
        dest.writeString(this.Model);
        dest.writeString(this.Accent);
        dest.writeString(this.Url);
    }

    public SpeakingTTSResult() {
    }

    protected SpeakingTTSResult(Parcel in) {
        super(in);
        this.Model = in.readString();
        this.Accent = in.readString();
        this.Url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
