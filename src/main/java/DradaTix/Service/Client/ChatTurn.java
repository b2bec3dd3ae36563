/*
 * Holds the data for one question turn, deserialized by Gson from the JSON keys in the
 * @SerializedName annotations: prompt text, audio and character URLs, answer options, tokens,
 * scores and timing. It is also passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor work as a pair, sending fields out and reading them back in one fixed
 * sequence, so a new field must go at the same position in both. The nested token and answer lists
 * are rebuilt through their own CREATORs.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ChatTurn implements Parcelable {

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getDisplayQuestion() {
        return displayQuestion;
    }

    public void setDisplayQuestion(String displayQuestion) {
        this.displayQuestion = displayQuestion;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getKnowledgePoint() {
        return knowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }

    public Date getLastTime() {
        return LastTime;
    }

    public void setLastTime(Date lastTime) {
        LastTime = lastTime;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    /**
     * Gson matches on the annotated key, not on the field name, so renaming the field does not
     * change which JSON value it receives, but editing the string does.
     */
    @SerializedName("audiourl")
    private String audioUrl;

    @SerializedName("displayquestion")
    private String displayQuestion;

    /**
     * Boxed Integer, so a missing "type" key leaves null rather than 0; writeValue and readValue
     * below keep that null across a parcel.
     */
    @SerializedName("type")
    private Integer TurnType;

    public Integer getTurnType() {
        return TurnType;
    }

    public void setTurnType(Integer turnType) {
        TurnType = turnType;
    }

    @SerializedName("question")
    private String Question;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    @SerializedName("nativeQuestion")
    private String NativeQuestion;

    public String getNativeQuestion() {
        return NativeQuestion;
    }

    public void setNativeQuestion(String nativeQuestion) {
        NativeQuestion = nativeQuestion;
    }

    @SerializedName("chaUrl")
    private String CharacterUrl;

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }

    @SerializedName("answers")
    private List<Answer> AnswerOptions;

    public List<Answer> getAnswerOptions() {
        return AnswerOptions;
    }

    public void setAnswerOptions(List<Answer> answerOptions) {
        AnswerOptions = answerOptions;
    }

    @SerializedName("tokens")
    private List<Token> tokens;

    public List<Token> getTokens() {
        return tokens;
    }

    public void setTokens(List<Token> tokens) {
        this.tokens = tokens;
    }

    /**
     * Primitive int, so an absent key leaves 0 here and in lastScore.
     */
    @SerializedName("highScore")
    private int highScore;

    public int getHighScore() {
        return highScore;
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    @SerializedName("lastScore")
    private int lastScore;

    public int getLastScore() {
        return lastScore;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    @SerializedName("lastTime")
    private Date LastTime;

    @SerializedName("maxTime")
    private String maxTime;

    @SerializedName("knowledgePoint")
    private String knowledgePoint;

    @SerializedName("userAudioUrl")
    private String userAudioUrl;

    public ChatTurn() {
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1, which the Parcel constructor turns back into null; any
        // other date goes out as epoch milliseconds, e.g. new Date(1000) is written as 1000 and
        // read back as new Date(1000).
        dest.writeLong(this.LastTime != null ? this.LastTime.getTime() : -1);
        dest.writeString(this.maxTime);
        dest.writeString(this.knowledgePoint);
        dest.writeString(this.displayQuestion);
        dest.writeString(this.audioUrl);
        dest.writeValue(this.TurnType);
        dest.writeString(this.Question);
        dest.writeString(this.NativeQuestion);
        // A null list is written as a marker that createTypedArrayList reads back as null, so
        // Token and Answer need to be Parcelable with a CREATOR.
        dest.writeTypedList(this.tokens);
        dest.writeString(this.CharacterUrl);
        dest.writeTypedList(this.AnswerOptions);
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeString(this.userAudioUrl);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and any mismatch shifts every later field
     * onto the wrong data.
     */
    protected ChatTurn(Parcel in) {
        long tmpLastTime = in.readLong();
        this.LastTime = tmpLastTime == -1 ? null : new Date(tmpLastTime);
        this.maxTime = in.readString();
        this.knowledgePoint = in.readString();
        this.displayQuestion = in.readString();
        this.audioUrl = in.readString();
        // readValue returns Object, hence the cast, and a null written by writeValue comes back as
        // null.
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

    /**
     * Android calls createFromParcel to rebuild a ChatTurn and newArray for arrays of them; the
     * field must be public, static and named CREATOR.
     */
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
