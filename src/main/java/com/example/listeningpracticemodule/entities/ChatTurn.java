/*
 * Describes one question turn: its type, the question and its native text, a character link,
 * answer options, tokens, best and last scores and the user's audio link. Gson fills it from JSON
 * through @SerializedName keys. Parcelable lets it pass between components, nesting Answer and
 * Token lists through their own CREATOR objects.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatTurn implements Parcelable {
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

    /**
     * Integer rather than int, so a missing or null type stays null and callers must check before
     * unboxing.
     */
    @SerializedName("type")
    private Integer TurnType;
    @SerializedName("question")
    private String Question;
    @SerializedName("nativeQuestion")
    private String NativeQuestion;
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("answers")
    private List<Answer> AnswerOptions;
    @SerializedName("tokens")
    private List<Token>tokens;
    /**
     * Plain ints: a response without highScore or lastScore leaves them at 0, which cannot be told
     * apart from a real score of 0.
     */
    @SerializedName("highScore")
    private int highScore;
    @SerializedName("lastScore")
    private int  lastScore;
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
        this.TurnType = turnType;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getNativeQuestion() {
        return NativeQuestion;
    }

    public void setNativeQuestion(String nativeQuestion) {
        this.NativeQuestion = nativeQuestion;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        this.CharacterUrl = characterUrl;
    }

    public List<Answer> getAnswerOptions() {
        return AnswerOptions;
    }

    public void setAnswerOptions(List<Answer> answerOptions) {
        this.AnswerOptions = answerOptions;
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
     * Leaves every reference field null and both scores 0.
     */
    public ChatTurn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null TurnType, which writeInt could not.
        dest.writeValue(this.TurnType);
        dest.writeString(this.Question);
        dest.writeString(this.NativeQuestion);
        dest.writeTypedList(this.tokens);
        dest.writeString(this.CharacterUrl);
        dest.writeTypedList(this.AnswerOptions);
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeString(this.userAudioUrl);
    }

    /**
     * Each read must match the write at the same position in writeToParcel. AnswerOptions are
     * rebuilt by Answer.CREATOR, which in turn rebuilds their nested lists.
     */
    protected ChatTurn(Parcel in) {
        this.TurnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Question = in.readString();
        this.NativeQuestion = in.readString();
        this.tokens = in.createTypedArrayList(Token.CREATOR);
        this.CharacterUrl = in.readString();
        this.AnswerOptions = in.createTypedArrayList(Answer.CREATOR);
        this.highScore = in.readInt();
        this.lastScore = in.readInt();
        this.userAudioUrl = in.readString();
    }
}
