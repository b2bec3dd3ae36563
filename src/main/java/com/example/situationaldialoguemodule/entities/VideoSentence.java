/*
 * Gson model of a sentence from a video, with its text and a native-language version, parcelled as
 * two strings. writeToParcel and the Parcel constructor keep the order Text then NativeText.
 * Either may be null, since writeString and readString carry null through unchanged.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSentence implements Parcelable {
    @SerializedName("text")
    private String Text;
    /**
     * The key here is "nativeText" in camel case, whereas Token reads "nativetext" in lower case.
     * Gson matches keys exactly, so the two are not interchangeable.
     */
    @SerializedName("nativeText")
    private String NativeText;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        NativeText = nativeText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
    }

    public VideoSentence() {
    }

    protected VideoSentence(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
    }

    public static final Parcelable.Creator<VideoSentence> CREATOR = new Parcelable.Creator<VideoSentence>() {
        @Override
        public VideoSentence createFromParcel(Parcel source) {
            return new VideoSentence(source);
        }

        @Override
        public VideoSentence[] newArray(int size) {
            return new VideoSentence[size];
        }
    };
}
