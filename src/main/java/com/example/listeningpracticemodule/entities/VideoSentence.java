/*
 * Holds one sentence as two strings, a text and a native text, which Gson fills from the keys in
 * SerializedName and which travel between Android components as a Parcelable.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSentence implements Parcelable {

    @SerializedName("text")
    private String Text;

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
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these two strings back in the same order, so swapping either pair
        // would swap the fields; null strings survive the round trip.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
    }

    public VideoSentence() {
    }

    protected VideoSentence(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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
