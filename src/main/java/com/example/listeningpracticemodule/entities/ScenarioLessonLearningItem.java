/*
 * Describes one learning item of a scenario lesson, with its text, native text, image,
 * description, language, accent, audio links, pronunciation, tags and tokens, as Gson reads it
 * from JSON and as it passes through Android parcels. The token list nests Token objects, which
 * are parceled with Token's own writeToParcel and CREATOR. writeToParcel and the protected Parcel
 * constructor must stay in lockstep field for field, because the parcel carries no field names.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonLearningItem implements Parcelable {

    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("image")
    private String Image;
    @SerializedName("desc")
    private String Description;
    @SerializedName("lang")
    private String Language;
    @SerializedName("accent")
    private String Accent;
    /**
     * Gson fills this from the JSON key type.
     */
    @SerializedName("type")
    private String AudioMimeType;
    @SerializedName("audioUrl")
    private String AudioUrl;
    @SerializedName("ipa")
    private String IPA;
    @SerializedName("tags")
    private List<String> Tags;
    /**
     * Written below with writeTypedList, which stores only each element's fields and not its
     * class, so every element comes back as a plain Token.
     */
    @SerializedName("tokens")
    private List<Token> Tokens;

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    /**
     * Held as a String as the JSON gives it; SentenceDetail keeps its own audio duration as an
     * Integer instead.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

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

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    public String getAudioMimeType() {
        return AudioMimeType;
    }

    public void setAudioMimeType(String audioMimeType) {
        AudioMimeType = audioMimeType;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String IPA) {
        this.IPA = IPA;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public List<Token> getTokens() {
        return Tokens;
    }

    public void setTokens(List<Token> tokens) {
        Tokens = tokens;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: the nine strings, Tags, Tokens, then audioDuration last even though it is
        // declared before the other fields' accessors; the constructor reads in this same order.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.Image);
        dest.writeString(this.Description);
        dest.writeString(this.Language);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.IPA);
        dest.writeStringList(this.Tags);
        // writeTypedList writes a count, then each Token's writeToParcel output; a null list is
        // marked so it comes back as null.
        dest.writeTypedList(this.Tokens);
        dest.writeString(this.audioDuration);
    }

    public ScenarioLessonLearningItem() {
    }

    /**
     * Mirrors writeToParcel step by step; one mismatched read would misread every field after it.
     */
    protected ScenarioLessonLearningItem(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.Image = in.readString();
        this.Description = in.readString();
        this.Language = in.readString();
        this.Accent = in.readString();
        this.AudioMimeType = in.readString();
        this.AudioUrl = in.readString();
        this.IPA = in.readString();
        this.Tags = in.createStringArrayList();
        // Token.CREATOR rebuilds each element, pairing with writeTypedList; a null element is
        // marked on write and restored as null.
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.audioDuration = in.readString();
    }

    /**
     * Android reads this public static CREATOR to rebuild the item from a parcel.
     */
    public static final Parcelable.Creator<ScenarioLessonLearningItem> CREATOR = new Parcelable.Creator<ScenarioLessonLearningItem>() {
        @Override
        public ScenarioLessonLearningItem createFromParcel(Parcel source) {
            return new ScenarioLessonLearningItem(source);
        }

        @Override
        public ScenarioLessonLearningItem[] newArray(int size) {
            return new ScenarioLessonLearningItem[size];
        }
    };
}
