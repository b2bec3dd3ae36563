/*
 * Models one turn of a situational dialogue: the question and its native version, tokens, a
 * character URL, the answer options, and the user's scores and last recording. Gson fills it from
 * JSON keys, and it moves between Android components as a Parcelable. Nested Token and Answer
 * lists are written with writeTypedList and rebuilt with those classes' CREATOR objects, so this
 * Parcel layout depends on theirs.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatTurn implements Parcelable {

    /**
     * Boxed Integer so that a missing "type" stays null; writeValue and readValue keep that null
     * through a Parcel.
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
    /**
     * The primitive scores stay 0 when the JSON omits "highScore" or "lastScore", so a real 0
     * cannot be told apart from an absent score.
     */
    @SerializedName("highScore")
    private int highScore;
    @SerializedName("lastScore")
    private int lastScore;
    @SerializedName("userAudioUrl")
    private String userAudioUrl;
    /**
     * Kept as the raw JSON string, with a getter but no setter; it is still written to and read
     * from the Parcel.
     */
    @SerializedName("lastTime")
    private String lastTime;

    public String getLastTime() {
        return lastTime;
    }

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

    public void setQuestion(String question) {
        this.Question = question;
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
     * Gson calls this constructor before assigning fields, so the int scores start at 0 and the
     * other fields at null.
     */
    public ChatTurn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order and the Parcel constructor reads them back in the
        // same order. Inserting a field in one method but not the other misaligns every later
        // read.
        dest.writeValue(this.TurnType);
        dest.writeString(this.Question);
        dest.writeString(this.NativeQuestion);
        dest.writeTypedList(this.tokens);
        dest.writeString(this.CharacterUrl);
        dest.writeTypedList(this.AnswerOptions);
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeString(this.userAudioUrl);
        dest.writeString(this.lastTime);
    }

    protected ChatTurn(Parcel in) {
        this.TurnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Question = in.readString();
        this.NativeQuestion = in.readString();
        this.tokens = in.createTypedArrayList(Token.CREATOR);
        this.CharacterUrl = in.readString();
        // Each Answer is rebuilt through Answer.CREATOR, which consumes that Answer's fields in
        // its own fixed order before the next ChatTurn field is read.
        this.AnswerOptions = in.createTypedArrayList(Answer.CREATOR);
        this.highScore = in.readInt();
        this.lastScore = in.readInt();
        this.userAudioUrl = in.readString();
        this.lastTime = in.readString();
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
