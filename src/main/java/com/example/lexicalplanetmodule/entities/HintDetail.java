/*
 * One hint entry of an answer: its text, native text, image and audio URLs, an importance value
 * and IPA, filled by Gson from the SerializedName keys. It travels as a Parcelable whose
 * constructor reads the six values in the order writeToParcel wrote them, and Answer rebuilds its
 * hint list through CREATOR.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HintDetail implements Parcelable {

    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("imageUrl")
    private String ImageURL;
    @SerializedName("audioUrl")
    private String AudioURL;
    /**
     * Boxed, so an importance absent from JSON stays null instead of 0.
     */
    @SerializedName("importance")
    private Integer Importance;
    @SerializedName("ipa")
    private String ipa;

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

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getAudioURL() {
        return AudioURL;
    }

    public void setAudioURL(String audioURL) {
        AudioURL = audioURL;
    }

    public Integer getImportance() {
        return Importance;
    }

    public void setImportance(Integer importance) {
        Importance = importance;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    /**
     * Gson builds instances through this no-argument constructor when present.
     */
    public HintDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five strings and one tagged value in fixed order; adding a field means adding its write and
     * its read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ImageURL);
        dest.writeString(this.AudioURL);
        dest.writeValue(this.Importance);
        dest.writeString(this.ipa);
    }

    protected HintDetail(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ImageURL = in.readString();
        this.AudioURL = in.readString();
        // readValue returns Object; the cast gives back the Integer, or null when null was
        // written.
        this.Importance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ipa = in.readString();
    }

    public static final Creator<HintDetail> CREATOR = new Creator<HintDetail>() {
        @Override
        public HintDetail createFromParcel(Parcel source) {
            return new HintDetail(source);
        }

        @Override
        public HintDetail[] newArray(int size) {
            return new HintDetail[size];
        }
    };
}
