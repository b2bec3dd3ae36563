/*
 * Holds one learning item of a scenario lesson as filled by Gson from JSON: text and its
 * native-language counterpart, media links, pronunciation, tags, a list of Token objects, an audio
 * duration string and a difficulty level. Instances move between Android components through
 * Parcelable. writeToParcel emits the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two must always be edited
 * together.
 */
package com.example.lexicalplanetmodule.entities;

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
     * Gson fills this from the JSON key "type". Renaming the field keeps that mapping, because the
     * annotation and not the field name decides the key.
     */
    @SerializedName("type")
    private String AudioMimeType;
    @SerializedName("audioUrl")
    private String AudioUrl;
    @SerializedName("ipa")
    private String IPA;
    @SerializedName("tags")
    private List<String> Tags;
    @SerializedName("tokens")
    private List<Token> Tokens;
    /**
     * Kept as a String here, while SentenceDetail stores its audio duration as an Integer.
     */
    @SerializedName("audioDuration")
    private String audioDuration;
    /**
     * This is a primitive int, so it stays 0 when the JSON has no "difLevel" key. Unlike
     * Token.getDifficultyLevel, its getter returns the raw value and does not raise it to 1.
     */
    @SerializedName("difLevel")
    private int difficultyLevel;
    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }



    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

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
        // This write sequence is a contract with the Parcel constructor: nine strings, the tag
        // list, the token list, the duration string, then the int. Inserting a field in only one
        // of the two places shifts every later read.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.Image);
        dest.writeString(this.Description);
        dest.writeString(this.Language);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.IPA);
        // Both list writes put a length prefix first. A null list is written as -1, and
        // createStringArrayList and createTypedArrayList turn that back into null.
        dest.writeStringList(this.Tags);
        dest.writeTypedList(this.Tokens);
        dest.writeString(this.audioDuration);
        dest.writeInt(this.difficultyLevel);
    }

    public ScenarioLessonLearningItem() {
    }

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
        // Each token is rebuilt through Token.CREATOR to match writeTypedList, which stores no
        // class name for each element.
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.audioDuration=in.readString();
        this.difficultyLevel=in.readInt();
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public static final
     * and be named CREATOR.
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
