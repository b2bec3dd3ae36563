package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Pronunciation information for a lemma.
 */
public class Pronunciation implements Parcelable {

    /**
     * Gets or sets the locale.
     */
    @SerializedName("locale")
    private String Locale;

    /**
     * Gets or sets the international phonetic alphabet.
     */
    @SerializedName("ipa")
    private String IPA;

    /**
     * Gets or sets the audio pronunciation URL.
     */
    @SerializedName("audioUrl")
    private String AudioUrl;

    /**
     * Gets or sets the locale.
     *
     * @return The locale.
     */
    public String getLocale() {
        return Locale;
    }

    /**
     * Gets or sets the locale.
     *
     * @param locale The locale.
     */
    public void setLocale(String locale) {
        Locale = locale;
    }

    /**
     * Gets or sets the international phonetic alphabet.
     *
     * @return The IPA.
     */
    public String getIPA() {
        return IPA;
    }

    /**
     * Gets or sets the international phonetic alphabet.
     *
     * @param ipa The IPA.
     */
    public void setIPA(String ipa) {
        IPA = ipa;
    }

    /**
     * Gets or sets the audio pronunciation URL.
     *
     * @return The URL.
     */
    public String getAudioUrl() {
        return AudioUrl;
    }

    /**
     * Gets or sets the audio pronunciation URL.
     *
     * @param audioUrl
     *            The URL.
     */
    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in a fixed order, and the Parcel constructor reads them back in
     * that same order. writeString also carries null, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Locale);
        dest.writeString(this.IPA);
        dest.writeString(this.AudioUrl);
    }

    /**
     * Empty constructor for Gson and for callers that fill the fields through the setters.
     */
    public Pronunciation() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them, or values land in the
     * wrong fields.
     */
    protected Pronunciation(Parcel in) {
        this.Locale = in.readString();
        this.IPA = in.readString();
        this.AudioUrl = in.readString();
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Pronunciation> CREATOR = new Parcelable.Creator<Pronunciation>() {
        @Override
        public Pronunciation createFromParcel(Parcel source) {
            return new Pronunciation(source);
        }

        @Override
        public Pronunciation[] newArray(int size) {
            return new Pronunciation[size];
        }
    };
}
