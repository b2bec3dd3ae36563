/*
 * Holds one hint for an answer: text and native text, image and audio links, an importance value
 * and IPA. Gson fills it through the @SerializedName keys. Parcelable carries it inside Answer's
 * HintDetails list.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HintDetail implements Parcelable {
    public static final Parcelable.Creator<HintDetail> CREATOR = new Parcelable.Creator<HintDetail>() {
        @Override
        public HintDetail createFromParcel(Parcel source) {
            return new HintDetail(source);
        }

        @Override
        public HintDetail[] newArray(int size) {
            return new HintDetail[size];
        }
    };
    /**
     * text : a cake
     * nativeText : 一个蛋糕
     * importance : null
     */

    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("imageUrl")
    private String ImageURL;
    @SerializedName("audioUrl")
    private String AudioURL;
    /**
     * Integer so the null importance seen in the sample above survives parsing and parcelling
     * instead of turning into 0.
     */
    @SerializedName("importance")
    private Integer Importance;
    @SerializedName("ipa")
    private String ipa;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        this.NativeText = nativeText;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    public String getAudioURL() {
        return AudioURL;
    }

    public void setAudioURL(String audioURL) {
        this.AudioURL = audioURL;
    }

    public Integer getImportance() {
        return Importance;
    }

    public void setImportance(Integer importance) {
        this.Importance = importance;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    /**
     * Leaves all fields null.
     */
    public HintDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ImageURL);
        dest.writeString(this.AudioURL);
        // writeValue tags the value, so a null Importance is kept.
        dest.writeValue(this.Importance);
        dest.writeString(this.ipa);
    }

    protected HintDetail(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ImageURL = in.readString();
        this.AudioURL = in.readString();
        // The cast restores the tagged Integer written above; a null written there reads back as
        // null.
        this.Importance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ipa = in.readString();
    }
}
