/*
 * One turn of a conversation exercise: a question with its native-language form, tokens, a
 * character URL, the answer options and the user's scores and recording URL. Gson fills it from
 * the SerializedName keys, and it crosses Android components as a Parcelable whose write and read
 * sequences mirror each other field by field. The answer options are Answer objects, so their own
 * Parcel format is nested inside this one.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatTurn implements Parcelable {

    /**
     * Boxed, unlike the scores, so a missing type stays null while a missing highScore or
     * lastScore becomes 0.
     */
    @SerializedName("type")
    private Integer TurnType;
    @SerializedName("question")
    private String Question;
    @SerializedName("nativeQuestion")
    private String NativeQuestion;
    @SerializedName("tokens")
    private List<Token> tokens;
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("answers")
    private List<Answer> AnswerOptions;
    @SerializedName("highScore")
    private int highScore;
    @SerializedName("lastScore")
    private int lastScore;
    @SerializedName("userAudioUrl")
    private String userAudioUrl;

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    public Integer getTurnType() {
        return TurnType;
    }

    public void setTurnType(Integer turnType) {
        TurnType = turnType;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getNativeQuestion() {
        return NativeQuestion;
    }

    public void setNativeQuestion(String nativeQuestion) {
        NativeQuestion = nativeQuestion;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }

    public List<Answer> getAnswerOptions() {
        return AnswerOptions;
    }

    public void setAnswerOptions(List<Answer> answerOptions) {
        AnswerOptions = answerOptions;
    }

    public List<Token> getTokens() {
        return tokens;
    }

    public void setTokens(List<Token> tokens) {
        this.tokens = tokens;
    }

    public int getHighScore() {
        return highScore;
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public int getLastScore() {
        return lastScore;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    /**
     * No-argument constructor Gson uses when present, so TurnType starts null and both scores
     * start at 0.
     */
    public ChatTurn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the boxed type so a null TurnType survives; the order of writes here
        // must match the reads in the Parcel constructor.
        dest.writeValue(this.TurnType);
        dest.writeString(this.Question);
        dest.writeString(this.NativeQuestion);
        dest.writeTypedList(this.tokens);
        dest.writeString(this.CharacterUrl);
        // Each Answer writes its own fields through its writeToParcel; a null list is written as
        // length -1.
        dest.writeTypedList(this.AnswerOptions);
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeString(this.userAudioUrl);
    }

    /**
     * Reads in exactly the write order; since Question and NativeQuestion are both strings,
     * swapping their reads would silently swap their values.
     */
    protected ChatTurn(Parcel in) {
        this.TurnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Question = in.readString();
        this.NativeQuestion = in.readString();
        this.tokens = in.createTypedArrayList(Token.CREATOR);
        this.CharacterUrl = in.readString();
        // Answer.CREATOR rebuilds each option; a list written as null comes back null, not empty.
        this.AnswerOptions = in.createTypedArrayList(Answer.CREATOR);
        this.highScore = in.readInt();
        this.lastScore = in.readInt();
        this.userAudioUrl = in.readString();
    }

    public static final Parcelable.Creator<ChatTurn> CREATOR = new Parcelable.Creator<ChatTurn>() {
        @Override
        public ChatTurn createFromParcel(Parcel source) {
            return new ChatTurn(source);
        }

        @Override
        public ChatTurn[] newArray(int size) {
            return new ChatTurn[size];
        }
    };
}
