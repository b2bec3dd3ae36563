/*
 * Holds one speaking quiz entry as read from JSON by Gson, and carries it between Android
 * components as a Parcelable. Gson fills the fields by their SerializedName keys. writeToParcel
 * and the Parcel constructor copy the fields in one fixed order, and CREATOR uses that constructor
 * to rebuild instances. Boxed fields stay null when unset, while getHighScore, isPassed and
 * isSpeaked turn that null into 0 or false.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakQuizBase implements Parcelable {
    @SerializedName("keyString")
    private String keyString;
    @SerializedName("text")
    private String Text;

    @SerializedName("lastSpeakingTime")
    private String lastSpeakingTime;
    @SerializedName("highScore")
    private Integer highScore;
    @SerializedName("lastScore")
    private Integer lastScore;
    @SerializedName("passed")
    private Boolean passed;
    @SerializedName("speaked")
    private Boolean speaked;
    @SerializedName("learningItemIndex")
    private Integer learningItemIndex;
    @SerializedName("userAudioUrl")
    private String userAudioUrl;
    @SerializedName("userApiResultUrl")
    private String userApiResultUrl;

    public String getKeyString() {
        return keyString;
    }
    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }
    public String getText() {
        return Text;
    }
    public void setText(String text) {
        Text = text;
    }

    public String getLastSpeakingTime() {
        return lastSpeakingTime;
    }
    public void setLastSpeakingTime(String lastSpeakingTime) {
        this.lastSpeakingTime = lastSpeakingTime;
    }

    public Integer getLearningItemIndex() {
        return learningItemIndex;
    }
    public void setLearningItemIndex(Integer learningItemIndex) {
        this.learningItemIndex = learningItemIndex;
    }

    /**
     * An unset score gives 0.
     */
    public int getHighScore() {
        return highScore == null ? 0 : highScore;
    }
    /**
     * Takes a primitive, so once a high score is set it can no longer be cleared back to null
     * through this setter.
     */
    public void setHighScore(int High) {
        highScore = High;
    }

    /**
     * Unlike getHighScore, this returns the boxed value, so it is null until a score is set or
     * read from JSON.
     */
    public Integer getLastScore() {
        return lastScore;
    }
    public void setLastScore(int Last) {
        lastScore = Last;
    }

    /**
     * An unset flag gives false.
     */
    public boolean isPassed() {
        return passed != null && passed;
    }
    public void setPassed(boolean Pass) {
        passed = Pass;
    }

    /**
     * The same rule as isPassed applies to speaked.
     */
    public boolean isSpeaked() {
        return speaked != null && speaked;
    }
    public void setSpeaked(boolean speak) {
        speaked = speak;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }
    public void setUserAudioUrl(String url) {
        userAudioUrl = url;
    }

    public String getUserApiResultUrl() {
        return userApiResultUrl;
    }
    public void setUserApiResultUrl(String url) {
        userApiResultUrl = url;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SpeakQuizBase> CREATOR = new Parcelable.Creator<SpeakQuizBase>() {
        @Override
        public SpeakQuizBase createFromParcel(Parcel in) {
            return new SpeakQuizBase(in);
        }

        @Override
        public SpeakQuizBase[] newArray(int size) {
            return new SpeakQuizBase[size];
        }
    };

    public static Parcelable.Creator<SpeakQuizBase> getCREATOR() {
        return CREATOR;
    }

    /**
     * A plain int from the JSON key type, so it is 0 when the key is absent; SpeakQuizType.fromId
     * can map it to a constant.
     */
    public int getQuizType() {
        return QuizType;
    }

    public void setQuizType(int quizType) {
        QuizType = quizType;
    }

    @SerializedName("type")
    private int QuizType;

    public Sentence getQuiz() { return Quiz; }

    public void setQuiz(Sentence quiz) { Quiz = quiz; }

    @SerializedName("quiz")
    private Sentence Quiz;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in SpeakQuizBase(Parcel), and the first four use
        // typed writes; reordering any write would shift every later read onto the wrong value.
        dest.writeString(keyString);
        dest.writeString(Text);
        dest.writeInt((QuizType == (-1)) ? -1 : QuizType);
        // Quiz is passed to writeParcelable, so its class name is written with it and the reader
        // can rebuild the right subtype.
        dest.writeParcelable(Quiz, flags);

        // The time, both scores, both URLs, both flags and the item index are always written as
        // tagged values, which may be null.
        dest.writeValue(lastSpeakingTime);
        dest.writeValue(highScore);
        dest.writeValue(lastScore);
        dest.writeValue(userAudioUrl);
        dest.writeValue(userApiResultUrl);
        dest.writeValue(passed);
        dest.writeValue(speaked);
        dest.writeValue(learningItemIndex);
    }

    /**
     * No-argument constructor for Gson and for callers who build an entry by hand.
     */
    public SpeakQuizBase() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; the Sentence class loader resolves the
     * class name stored with the quiz.
     */
    protected SpeakQuizBase(Parcel in) {
        keyString = in.readString();
        Text = in.readString();
        QuizType = in.readInt();
        Quiz = in.readParcelable(Sentence.class.getClassLoader());

        // readValue returns the tagged value or null, so each cast restores the boxed field,
        // including a null that was written.
        lastSpeakingTime = (String) in.readValue(String.class.getClassLoader());
        highScore = (Integer) in.readValue(Integer.class.getClassLoader());
        lastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        userAudioUrl = (String) in.readValue(String.class.getClassLoader());
        userApiResultUrl = (String) in.readValue(String.class.getClassLoader());
        passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        speaked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        learningItemIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
