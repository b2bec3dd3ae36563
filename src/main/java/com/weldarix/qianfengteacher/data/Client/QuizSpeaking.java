/*
 * Carries one speaking quiz item that can be filled from JSON, whose keys the @SerializedName
 * annotations map onto the capitalized fields, and that can be passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences of calls must
 * stay aligned. The only declared constructor takes a Parcel.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizSpeaking implements Parcelable {
    /**
     * Each annotation's value is the JSON key for the field below it, which lets the Java name
     * differ from the key, as with "lang" for Language and "answerExpl" for AnswerExple.
     */
    @SerializedName(value = "text")
    private String Text;
    @SerializedName(value = "nativeText")
    private String NativeText;
    @SerializedName(value = "questionText")
    private String questionText;
    @SerializedName(value = "questionTitle")
    private String questionTitle;
    @SerializedName(value = "knowledgePoint")
    private String KnowledgePoint;
    @SerializedName(value = "answerExpl")
    private String AnswerExple;
    @SerializedName(value = "answers")
    private List<String> Answers;
    @SerializedName(value = "hilitText")
    private String HilitText;
    @SerializedName(value = "tokenList")
    private List<String> TokenList;
    @SerializedName(value = "ipa")
    private String IPA;
    @SerializedName(value = "tokens")
    private List<Token> Tokens;
    @SerializedName(value = "tags")
    private List<String> Tags;
    @SerializedName(value = "lang")
    private String Language;
    /**
     * WordCount and PointValue are primitive ints, so a missing JSON key leaves them at 0, and the
     * parcel always carries a number for each.
     */
    @SerializedName(value = "wordCount")
    private int WordCount;
    @SerializedName(value = "accent")
    private String Accent;
    @SerializedName(value = "type")
    private String Type;
    @SerializedName(value = "name")
    private String Name;
    @SerializedName(value = "audioUrl")
    private String AudioUrl;
    @SerializedName(value = "imageUrl")
    private String ImageUrl;
    @SerializedName(value = "chaUrl")
    private String chaUrl;
    @SerializedName(value = "audioDuration")
    private String AudioDuration;
    @SerializedName(value = "displaytext")
    private String DisplayText;
    @SerializedName(value = "pointValue")
    private int PointValue;
    @SerializedName(value = "maxTime")
    private String MaxTime;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering one call on either side shifts every later read onto the wrong bytes; for
     * example, adding a writeInt before Text would make the first readString consume that int.
     */
    protected QuizSpeaking(Parcel in) {
        Text = in.readString();
        NativeText = in.readString();
        questionText = in.readString();
        questionTitle = in.readString();
        KnowledgePoint = in.readString();
        AnswerExple = in.readString();
        // createStringArrayList returns null when the matching writeStringList was given null, so
        // a null Answers, TokenList or Tags stays null after the round trip.
        Answers = in.createStringArrayList();
        HilitText = in.readString();
        TokenList = in.createStringArrayList();
        IPA = in.readString();
        // Token.CREATOR rebuilds each element, so Token must itself be Parcelable and write what
        // its CREATOR reads; a null Tokens list comes back as null.
        Tokens = in.createTypedArrayList(Token.CREATOR);
        Tags = in.createStringArrayList();
        Language = in.readString();
        WordCount = in.readInt();
        Accent = in.readString();
        Type = in.readString();
        Name = in.readString();
        AudioUrl = in.readString();
        ImageUrl = in.readString();
        chaUrl = in.readString();
        AudioDuration = in.readString();
        DisplayText = in.readString();
        PointValue = in.readInt();
        MaxTime = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild a QuizSpeaking from a
     * Parcel; createFromParcel hands off to the protected constructor.
     */
    public static final Creator<QuizSpeaking> CREATOR = new Creator<QuizSpeaking>() {
        @Override
        public QuizSpeaking createFromParcel(Parcel in) {
            return new QuizSpeaking(in);
        }

        @Override
        public QuizSpeaking[] newArray(int size) {
            return new QuizSpeaking[size];
        }
    };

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

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getKnowledgePoint() {
        return KnowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        KnowledgePoint = knowledgePoint;
    }

    public String getAnswerExple() {
        return AnswerExple;
    }

    public void setAnswerExple(String answerExple) {
        AnswerExple = answerExple;
    }

    public List<String> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<String> answers) {
        Answers = answers;
    }

    public String getHilitText() {
        return HilitText;
    }

    public void setHilitText(String hilitText) {
        HilitText = hilitText;
    }

    public List<String> getTokenList() {
        return TokenList;
    }

    public void setTokenList(List<String> tokenList) {
        TokenList = tokenList;
    }

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String IPA) {
        this.IPA = IPA;
    }

    public List<Token> getTokens() {
        return Tokens;
    }

    public void setTokens(List<Token> tokens) {
        Tokens = tokens;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public int getWordCount() {
        return WordCount;
    }

    public void setWordCount(int wordCount) {
        WordCount = wordCount;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getChaUrl() {
        return chaUrl;
    }

    public void setChaUrl(String chaUrl) {
        this.chaUrl = chaUrl;
    }

    public String getAudioDuration() {
        return AudioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        AudioDuration = audioDuration;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public int getPointValue() {
        return PointValue;
    }

    public void setPointValue(int pointValue) {
        PointValue = pointValue;
    }

    /**
     * MaxTime has a getter but no setter, so its value comes only from JSON mapping or from the
     * Parcel constructor.
     */
    public String getMaxTime() {
        return MaxTime;
    }

    /**
     * The write order must match the Parcel constructor one for one: writeString pairs with
     * readString, writeInt with readInt, writeStringList with createStringArrayList, and
     * writeTypedList with createTypedArrayList. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(questionText);
        dest.writeString(questionTitle);
        dest.writeString(KnowledgePoint);
        dest.writeString(AnswerExple);
        dest.writeStringList(Answers);
        dest.writeString(HilitText);
        dest.writeStringList(TokenList);
        dest.writeString(IPA);
        dest.writeTypedList(Tokens);
        dest.writeStringList(Tags);
        dest.writeString(Language);
        dest.writeInt(WordCount);
        dest.writeString(Accent);
        dest.writeString(Type);
        dest.writeString(Name);
        dest.writeString(AudioUrl);
        dest.writeString(ImageUrl);
        dest.writeString(chaUrl);
        dest.writeString(AudioDuration);
        dest.writeString(DisplayText);
        dest.writeInt(PointValue);
        dest.writeString(MaxTime);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors, and none of the fields are
        // descriptor types.
        return 0;
    }
}
