/*
 * Describes one entry of a lesson's LearningItems list: text and native text, an image, a
 * description, language and accent, audio MIME type, link and duration, IPA, tags and tokens, each
 * filled by Gson from the JSON key on its field. It parcels its twelve fields in the order they
 * are declared and reads them back in that same order, so the two methods must change together.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonLearningItem implements Parcelable {
    @SerializedName("text")
    private String Text;

    public String getText() { return Text; }
    public void setText(String text) { Text = text; }

    @SerializedName("nativeText")
    private String NativeText;

    public String getNativeText() { return NativeText; }
    public void setNativeText(String nativeText) { NativeText = nativeText; }

    @SerializedName("image")
    private String Image;

    public String getImage() { return Image; }
    public void setImage(String image) { Image = image; }

    @SerializedName("desc")
    private String Description;

    public String getDescription() { return Description; }
    public void setDescription(String description) { Description = description; }

    @SerializedName("lang")
    private String Language;

    public String getLanguage() { return Language; }
    public void setLanguage(String language) { Language = language; }

    @SerializedName("accent")
    private String Accent;

    public String getAccent() { return Accent; }
    public void setAccent(String accent) {
        this.Accent = accent; }

    /**
     * Gson fills this from the JSON key type, so renaming the field keeps its mapping as long as
     * the annotation stays.
     */
    @SerializedName("type")
    private String AudioMimeType;

    public String getAudioMimeType() { return AudioMimeType; }
    public void setAudioMimeType(String audioMimeType) {
        this.AudioMimeType = audioMimeType;
    }

    @SerializedName("audioUrl")
    private String AudioUrl;

    public String getAudioUrl() { return AudioUrl; }
    public void setAudioUrl(String video) { AudioUrl = video; }

    @SerializedName("ipa")
    private String IPA;

    public String getIPA() { return IPA; }
    public void setIPA(String ipa) { this.IPA = ipa; }

    @SerializedName("tags")
    private List<String> Tags;

    public List<String> getTags() { return Tags; }

    public void setTags(List<String> tags) { Tags = tags; }

    @SerializedName("tokens")
    private List<Token> Tokens;

    public List<Token> getTokens() { return Tokens; }

    public void setTokens(List<Token> tokens) { Tokens = tokens; }

    /**
     * The duration is kept as a String, so a caller needing a number must parse it. It is null
     * when the JSON has no audioDuration key.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.Image);
        dest.writeString(this.Description);
        dest.writeString(this.Language);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.IPA);
        // writeStringList and createStringArrayList keep a null Tags as null and an empty list as
        // empty.
        dest.writeStringList(this.Tags);
        // Each Token is written through writeTypedList and rebuilt with Token.CREATOR on read. A
        // null list reads back as null.
        dest.writeTypedList(this.Tokens);
        dest.writeString(this.audioDuration);
    }

    /**
     * Gson uses this no-arg constructor; it leaves every field null.
     */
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
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.audioDuration = in.readString();
    }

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
