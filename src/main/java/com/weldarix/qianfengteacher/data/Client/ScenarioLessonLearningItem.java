/*
 * Describes one learning item of a lesson: its text and native text, image, description, language,
 * accent, audio type, URL and duration, IPA string, tags and tokens, mapped from JSON keys by
 * Gson. The same twelve fields travel through a Parcel, written by writeToParcel and read back by
 * the Parcel constructor in the same order. Adding a field means adding it at the same position on
 * both sides. ScenarioLesson carries a list of these items through writeTypedList and this class's
 * CREATOR.
 */
package com.weldarix.qianfengteacher.data.Client;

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
     * Bound to the JSON key type; the code here handles it only as a string and does not check its
     * format.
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
     * Token must be Parcelable and provide a CREATOR, because the list is written with
     * writeTypedList and rebuilt with Token.CREATOR.
     */
    @SerializedName("tokens")
    private List<Token> Tokens;

    /**
     * Kept as the string the JSON delivers; nothing here parses it into a number.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setText(String Text) { this.Text = Text;}
    public String getText() { return Text;}
    public void setNativeText(String NativeText) { this.NativeText = NativeText;}
    public String getNativeText() { return NativeText;}
    public void setImage(String Image) { this.Image = Image;}
    public String getImage() { return Image;}
    public void setDescription(String Description) { this.Description = Description;}
    public String getDescription() { return Description;}
    public void setLanguage(String Language) { this.Language = Language;}
    public String getLanguage() { return Language;}
    public void setAccent(String Accent) { this.Accent = Accent;}
    public String getAccent() { return Accent;}
    public void setAudioMimeType(String AudioMimeType) { this.AudioMimeType = AudioMimeType;}
    public String getAudioMimeType() { return AudioMimeType;}
    public void setAudioUrl(String AudioUrl) { this.AudioUrl = AudioUrl;}
    public String getAudioUrl() { return AudioUrl;}
    public void setIPA(String IPA) { this.IPA = IPA;}
    public String getIPA() { return IPA;}
    public void setTags(List<String> Tags) { this.Tags = Tags;}
    public List<String> getTags() { return Tags;}
    public void setTokens(List<Token> Tokens) { this.Tokens = Tokens;}
    public List<Token> getTokens() { return Tokens;}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every string field goes through writeString, which accepts null, so a missing JSON key
     * survives the parcel as null. Tags and Tokens use list writers that also mark a null list.
     */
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
        dest.writeStringList(this.Tags);
        dest.writeTypedList(this.Tokens);
        dest.writeString(this.audioDuration);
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
        // createTypedArrayList gives null when a null list was written and otherwise builds a new
        // ArrayList, so the receiver never shares the sender's list object.
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.audioDuration = in.readString();
    }

    public static final Creator<ScenarioLessonLearningItem> CREATOR = new Creator<ScenarioLessonLearningItem>() {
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
