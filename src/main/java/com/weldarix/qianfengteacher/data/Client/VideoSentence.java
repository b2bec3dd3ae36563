/*
 * Holds a sentence's text and its native text, mapped from "text" and "nativeText", and parcels
 * both as strings.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSentence implements Parcelable {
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

    @SerializedName("text")
    private String Text;

    @SerializedName("nativeText")
    private String NativeText;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before NativeText, and the Parcel constructor reads them in that order;
        // reversing either side would swap the two values.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
    }

    /**
     * The no-argument constructor leaves both fields null for Gson or callers to set.
     */
    public VideoSentence() {
    }

    protected VideoSentence(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild a VideoSentence from a parcel.
     */
    public static final Creator<VideoSentence> CREATOR = new Creator<VideoSentence>() {
        @Override
        public VideoSentence createFromParcel(Parcel source) {
            return new VideoSentence(source);
        }

        @Override
        public VideoSentence[] newArray(int size) {
            return new VideoSentence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
