/*
 * Holds one sentence or question item: its text in the target and native language, highlighting,
 * tokens, pronunciation, audio, character and image links, word count, and quiz fields such as
 * question text, answers, tags and an explanation. The fields are bound to the listed JSON keys.
 * The parent ResultContract's parcel data is written and read before this class's own fields.
 * writeToParcel and the Parcel constructor list the fields in one fixed order, so adding, removing
 * or reordering a field in one without the other shifts every later read.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Sentence extends ResultContract {

    @SerializedName("text")
    private String Text;

    @SerializedName("nativeText")
    private String NativeText;

    @SerializedName("hilitText")
    private String HighlightText;

    /**
     * An array of Token, written with writeTypedArray and rebuilt with Token.CREATOR.
     */
    @SerializedName("tokens")
    private Token[] TokenList;

    @SerializedName("ipa")
    private String IPA;

    @SerializedName("lang")
    private String Language;

    /**
     * Boxed, so a missing count stays null; writeValue below keeps that null through the parcel.
     */
    @SerializedName("wordCount")
    private Integer WordCount;

    @SerializedName("accent")
    private String Accent;

    @SerializedName("type")
    private String AudioMimeType;

    @SerializedName("name")
    private String Name;

    @SerializedName("audioUrl")
    private String AudioUrl;

    @SerializedName("chaUrl")
    private String CharacterUrl;

    @SerializedName("imageUrl")
    private String ImageUrl;

    @SerializedName("")
    private Byte[] Data;

    /**
     * audioDuration and maxTime are strings here, while SentenceDetail keeps its audio duration as
     * an Integer, so callers parse these themselves.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

    @SerializedName("questionText")
    private String questionName;

    @SerializedName("questionTitle")
    private String questionTitle;

    @SerializedName("knowledgePoint")
    private String knowledgePoint;

    @SerializedName("displaytext")
    private String displayText;

    @SerializedName("maxTime")
    private String maxTime;

    /**
     * answers and tags travel as string lists, so each element must be a String.
     */
    @SerializedName("answers")
    private List<String> answers;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("answerExpl")
    private String answerExpl;

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getAnswerExpl() {
        return answerExpl;
    }

    public void setAnswerExpl(String answerExpl) {
        this.answerExpl = answerExpl;
    }


    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getKnowledgePoint() {
        return knowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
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


    public String getHighlightText() {
        return HighlightText;
    }

    public void setHighlightText(String highlightText) {
        HighlightText = highlightText;
    }


    public Token[] getTokenList() {
        return TokenList;
    }

    public void setTokenList(Token[] tokenList) {
        TokenList = tokenList;
    }


    public String getIPA() {
        return IPA;
    }

    public void setIPA(String iPA) {
        IPA = iPA;
    }


    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public Integer getWordCount() {
        return WordCount;
    }

    public void setWordCount(Integer wordCount) {
        WordCount = wordCount;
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

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }


    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }


    public Byte[] getData() {
        return Data;
    }

    public void setData(Byte[] data) {
        Data = data;
    }

    public Sentence() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first; super(in) in the constructor reads it first, so the two
        // calls must stay paired.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.HighlightText);
        // A typed array stores no class name per element, so the reader must supply Token.CREATOR;
        // a null array reads back as null.
        dest.writeTypedArray(this.TokenList, flags);
        dest.writeString(this.IPA);
        dest.writeString(this.Language);
        dest.writeValue(this.WordCount);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.Name);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.CharacterUrl);
        dest.writeString(this.ImageUrl);
        // Byte[] is an Object array, so writeArray writes each element as a tagged value.
        dest.writeArray(this.Data);
        dest.writeString(this.audioDuration);
        dest.writeString(this.questionName);
        dest.writeString(this.questionTitle);
        dest.writeString(this.knowledgePoint);
        dest.writeString(this.displayText);
        dest.writeString(this.maxTime);
        // writeStringList accepts null, and createStringArrayList in the constructor gives null
        // back in that case.
        dest.writeStringList(this.answers);
        dest.writeStringList(this.tags);
        dest.writeString(this.answerExpl);
    }

    protected Sentence(Parcel in) {
        // Must run first, so the parent's part of the parcel is used up before this class's fields
        // are read.
        super(in);
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.HighlightText = in.readString();
        this.TokenList = in.createTypedArray(Token.CREATOR);
        this.IPA = in.readString();
        this.Language = in.readString();
        this.WordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Accent = in.readString();
        this.AudioMimeType = in.readString();
        this.Name = in.readString();
        this.AudioUrl = in.readString();
        this.CharacterUrl = in.readString();
        this.ImageUrl = in.readString();
        // readArray returns an Object[], not a Byte[], so its elements are copied into a new
        // Byte[] of the same length; casting the array directly would fail at runtime.
        Object[] data = in.readArray(Byte[].class.getClassLoader());
        this.Data = data == null ? null : Arrays.copyOf(data, data.length, Byte[].class);
        this.audioDuration = in.readString();
        this.questionName = in.readString();
        this.questionTitle = in.readString();
        this.knowledgePoint = in.readString();
        this.displayText = in.readString();
        this.maxTime = in.readString();
        // Builds a new ArrayList of the written strings, or gives null if a null list was written.
        this.answers = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.answerExpl = in.readString();
    }

    /**
     * The Parcel machinery uses CREATOR to rebuild Sentence objects through the protected
     * constructor.
     */
    public static final Parcelable.Creator<Sentence> CREATOR = new Parcelable.Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel source) {
            return new Sentence(source);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };
}
