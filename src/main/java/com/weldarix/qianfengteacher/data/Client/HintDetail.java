/*
 * Holds one hint's text, native-language text, image and audio locations, importance and IPA
 * string, filled from JSON through the SerializedName keys and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair that must write and read
 * the six fields in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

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
     * Boxed so that a JSON object without "importance" leaves it null rather than 0.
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

    // region ParcelableImplementation
    public static final Creator<HintDetail> CREATOR = new Creator<HintDetail>() {
        @Override
        public HintDetail createFromParcel(Parcel source)
        {
            return new HintDetail(source);
        }

        @Override
        public HintDetail[] newArray(int size)
        {
            return new HintDetail[size];
        }
    };

    /**
     * Builds an empty hint to be filled through the setters; the Parcel constructor below is the
     * one CREATOR uses.
     */
    public HintDetail() {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ImageURL);
        dest.writeString(this.AudioURL);
        // writeValue stores a type tag with the value, which lets a null Importance survive the
        // round trip; writeInt could not carry null.
        dest.writeValue(this.Importance);
        dest.writeString(this.ipa);
    }

    protected HintDetail(Parcel in)
    {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ImageURL = in.readString();
        this.AudioURL = in.readString();
        // Must stay fifth, matching the write order; readValue gives back null when null was
        // written, and the cast restores the Integer.
        this.Importance = (Integer)in.readValue(Integer.class.getClassLoader());
        this.ipa = in.readString();
    }
    // endregion
}
