/*
 * Holds one turn of a chat lesson: a type code, the question and its native-language form, user
 * audio and character URLs, answer options, tokens, and the high and last scores. Gson fills it
 * from the annotated JSON keys, and it crosses Android components as a Parcelable whose
 * writeToParcel and Parcel constructor must list fields in the same order. That parcel order
 * differs from declaration order, with tokens right after NativeQuestion and userAudioUrl last, so
 * a new field must go at the same position in both methods.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * It is design to hold a turn, either User asks or character responds
 */
public class ChatTurn implements Parcelable {
    /**
     * Boxed so a turn without a "type" key stays null; writeValue and readValue carry that null
     * through the parcel.
     */
    @SerializedName("type")
    private Integer TurnType;
    @SerializedName("question")
    private String Question;
    @SerializedName("userAudioUrl")
    private String userAudioUrl;

    @SerializedName("nativeQuestion")
    private String NativeQuestion;
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("answers")
    private List<Answer> AnswerOptions;

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    @SerializedName("tokens")
    private List<Token> tokens;
    /**
     * These primitive ints stay 0 when the JSON lacks the key, and writeInt carries them with no
     * null marker.
     */
    @SerializedName("highScore")
    private int highScore;
    @SerializedName("lastScore")
    private int lastScore;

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

    public ChatTurn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.TurnType);
        dest.writeString(this.Question);
        dest.writeString(this.NativeQuestion);
        // writeTypedList stores only each element's own data, so the reader must supply
        // Token.CREATOR to rebuild the elements.
        dest.writeTypedList(this.tokens);
        dest.writeString(this.CharacterUrl);
        dest.writeTypedList(this.AnswerOptions);
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeString(this.userAudioUrl);
    }

    protected ChatTurn(Parcel in) {
        // The cast is needed because readValue returns Object; it holds because writeValue stored
        // an Integer or null.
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
