/*
 * Holds a video sentence's text and its native-language text, which Gson maps from "text" and
 * "nativeText". Android components pass it as a Parcelable.
 */
package com.example.lexicalplanetmodule.entities;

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before NativeText, and the constructor reads them in that order.
        // Swapping either side swaps the two strings on the receiving end.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
    }

    public VideoSentence() {
    }

    protected VideoSentence(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public and static and
     * keep the name CREATOR.
     */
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
