/*
 * Holds one hint item for an answer: text, native text, image and audio URLs, an importance level
 * and the ipa string. Gson parses it, and it is parceled so that Answer can carry its HintDetails
 * list.
 */
package com.example.situationaldialoguemodule.entities;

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
     * Boxed so that an absent "importance" stays null rather than becoming 0.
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
     * Gson calls this no-argument constructor before setting the fields from JSON.
     */
    public HintDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the order the Parcel constructor reads: four strings, then the importance
        // value, then ipa. Moving one line without its matching read shifts every field after it.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ImageURL);
        dest.writeString(this.AudioURL);
        // writeValue tags the value's type, so a null Importance is written and read back as null.
        dest.writeValue(this.Importance);
        dest.writeString(this.ipa);
    }

    protected HintDetail(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ImageURL = in.readString();
        this.AudioURL = in.readString();
        this.Importance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ipa = in.readString();
    }

    /**
     * Answer passes this CREATOR to createTypedArrayList to rebuild its HintDetails list.
     */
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
}
