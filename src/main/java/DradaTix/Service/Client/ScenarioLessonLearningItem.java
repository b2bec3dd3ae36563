/*
 * Holds one learning item of a lesson: text and native text, image, description, language, accent,
 * audio link and type, IPA string, tags, tokens, duration, difficulty, video link and a finished
 * flag, each bound to a JSON key through Gson. It is Parcelable, so ScenarioLesson can write a
 * list of these items with writeTypedList and rebuild it with this class's CREATOR. writeToParcel
 * and the Parcel constructor share one field order, which is the whole layout; a field added in
 * one must be added at the same place in the other.
 */
package DradaTix.Service.Client;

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
     * The JSON key "type" lands in this field; its getter and setter keep the field's own name.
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
     * Kept as the raw string from JSON; nothing here parses it into a number.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

    @SerializedName("difficultyLevel")
    private Integer difficultyLevel;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * A Boolean rather than a boolean, so there are three states: true, false, and null when the
     * key is absent. It has package access, so code in this package can set it without the setter.
     */
    @SerializedName("isFinished")
    Boolean isFinished;

    /**
     * Returns the boxed value; unboxing it while it is null throws a NullPointerException.
     */
    public Boolean getFinished() {
        return isFinished;
    }
    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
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
    public void setText(String value) {
        this.Text = value;
    }

    public String getNativeText() {
        return NativeText;
    }
    public void setNativeText(String value) {
        this.NativeText = value;
    }

    public String getImage() {
        return Image;
    }
    public void setImage(String value) { this.Image = value; }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String value) {
        this.Description = value;
    }

    public String getLanguage() {
        return Language;
    }
    public void setLanguage(String value) {
        this.Language = value;
    }

    public String getAccent() {
        return Accent;
    }
    public void setAccent(String value) {
        this.Accent = value;
    }

    public String getAudioMimeType() {
        return AudioMimeType;
    }
    public void setAudioMimeType(String value) {
        this.AudioMimeType = value;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }
    public void setAudioUrl(String value) {
        this.AudioUrl = value;
    }

    public String getIPA() {
        return IPA;
    }
    public void setIPA(String value) {
        this.IPA = value;
    }

    public List<String> getTags() {
        return Tags;
    }
    public void setTags(List<String> value) {
        this.Tags = value;
    }

    public List<Token> getTokens() {
        return Tokens;
    }
    public void setTokens(List<Token> value) {
        this.Tokens = value;
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.Text);
        out.writeString(this.NativeText);
        out.writeString(this.Image);
        out.writeString(this.Description);
        out.writeString(this.Language);
        out.writeString(this.Accent);
        out.writeString(this.AudioMimeType);
        out.writeString(this.AudioUrl);
        out.writeString(this.IPA);
        out.writeStringList(this.Tags);
        // Each Token writes itself after a size; a null list is stored as -1 and read back as null
        // by createTypedArrayList.
        out.writeTypedList(this.Tokens);
        out.writeString(this.audioDuration);
        // writeValue keeps null for both this Integer and the Boolean written below, since each is
        // stored with a type tag.
        out.writeValue(this.difficultyLevel);
        out.writeString(this.videoUrl);
        out.writeValue(this.isFinished);
    }

    public ScenarioLessonLearningItem() {
        // No operation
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
        // Token.CREATOR must read exactly what Token's writeToParcel wrote, or every field after
        // the list is misread.
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.audioDuration = in.readString();
        this.difficultyLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.videoUrl = in.readString();
        // The cast matches the Boolean written by writeValue; a null flag comes back as null.
        this.isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static CREATOR by reflection when readParcelable meets this
     * class, and ScenarioLesson passes it to createTypedArrayList.
     */
    public static final Parcelable.Creator<ScenarioLessonLearningItem> CREATOR = new Parcelable.Creator<ScenarioLessonLearningItem>() {
        @Override
        public ScenarioLessonLearningItem createFromParcel(Parcel in) {
            return new ScenarioLessonLearningItem(in);
        }

        @Override
        public ScenarioLessonLearningItem[] newArray(int size) {
            return new ScenarioLessonLearningItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
