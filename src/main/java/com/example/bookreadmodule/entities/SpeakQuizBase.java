/*
 * Holds one speaking quiz item together with the user's progress on it: the quiz type, the quiz
 * sentence, the last speaking time, high and last scores, passed and spoken flags and two user
 * URLs. Gson fills the fields from JSON, and the class is a Parcelable so items can be passed
 * between Android components. The fields are wrapper types and may be null, while the getters turn
 * an unset score into 0 and an unset flag into false. writeToParcel and the Parcel constructor use
 * one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakQuizBase implements Parcelable {
    @SerializedName("type")
    private SpeakQuizType QuizType;
    /**
     * The quiz is a Sentence, so besides the sentence content it carries its own error code and
     * message.
     */
    @SerializedName("quiz")
    private Sentence Quiz;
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
    @SerializedName("userAudioUrl")
    private String userAudioUrl;
    @SerializedName("userApiResultUrl")
    private String userApiResultUrl;

    public String getLastSpeakingTime() {
        return lastSpeakingTime;
    }

    public void setLastSpeakingTime(String time) {
        lastSpeakingTime = time;
    }

    /**
     * An unset score gives 0. The same holds for getLastScore, and an unset flag gives false in
     * isPassed and isSpeaked.
     */
    public int getHighScore() {
        return highScore == null ? 0 : highScore;
    }

    /**
     * Setters take primitives, so they cannot store null; a field is null only when it was never
     * set, was absent from the JSON or was read as null from a parcel.
     */
    public void setHighScore(int s) {
        highScore = s;
    }

    public int getLastScore() {
        return lastScore == null ? 0 : lastScore;
    }

    public void setLastScore(int s) {
        lastScore = s;
    }

    public boolean isPassed() {
        return passed != null && passed;
    }

    public void setPassed(boolean p) {
        passed = p;
    }

    public boolean isSpeaked() {
        return speaked != null && speaked;
    }

    public void setSpeaked(boolean p) {
        speaked = p;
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
     * Returns the same object as the static CREATOR field.
     */
    public static Parcelable.Creator<SpeakQuizBase> getCREATOR() {
        return CREATOR;
    }

    public SpeakQuizType getQuizType() {
        return QuizType;
    }

    public void setQuizType(SpeakQuizType value) {
        QuizType = value;
    }

    public Sentence getQuiz() {
        return Quiz;
    }

    public void setQuiz(Sentence value) {
        Quiz = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The quiz type is stored as its ordinal, with -1 for null, so the order of
        // SpeakQuizType's constants decides the parcel value, not their ids; SingleChoice becomes
        // 2 here only because it is the third constant.
        dest.writeInt(this.QuizType == null ? -1 : this.QuizType.ordinal());
        // writeParcelable records the Sentence's class name, so the reader rebuilds it through
        // Sentence.CREATOR using the class loader passed to readParcelable.
        dest.writeParcelable(this.Quiz, flags);
        // Each field goes through writeValue so nulls survive; the raw fields are written rather
        // than the getters, which would turn a null score into 0.
        dest.writeValue(lastSpeakingTime);
        dest.writeValue(highScore);
        dest.writeValue(lastScore);
        dest.writeValue(passed);
        dest.writeValue(speaked);
        dest.writeValue(userAudioUrl);
        dest.writeValue(userApiResultUrl);
    }


    @Override
    public String toString() {
        return "SpeakQuizBase{" +
                "QuizType=" + QuizType +
                ", Quiz=" + Quiz +
                ", lastSpeakingTime='" + lastSpeakingTime + '\'' +
                ", highScore=" + highScore +
                ", lastScore=" + lastScore +
                ", passed=" + passed +
                ", speaked=" + speaked +
                ", userAudioUrl='" + userAudioUrl + '\'' +
                ", userApiResultUrl='" + userApiResultUrl + '\'' +
                '}';
    }

    public SpeakQuizBase() {
    }

    protected SpeakQuizBase(Parcel in) {
        int tmpQuizType = in.readInt();
        this.QuizType = tmpQuizType == -1 ? null : SpeakQuizType.values()[tmpQuizType];
        this.Quiz = in.readParcelable(Sentence.class.getClassLoader());
        // Reads follow the writes one for one; a dropped or swapped line would shift every later
        // value and can make a cast fail.
        lastSpeakingTime = (String) in.readValue(String.class.getClassLoader());
        highScore = (Integer) in.readValue(Integer.class.getClassLoader());
        lastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        speaked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userAudioUrl = (String) in.readValue(String.class.getClassLoader());
        userApiResultUrl = (String) in.readValue(String.class.getClassLoader());
    }


    public static final Parcelable.Creator<SpeakQuizBase> CREATOR = new Parcelable.Creator<SpeakQuizBase>() {
        @Override
        public SpeakQuizBase createFromParcel(Parcel source) {
            return new SpeakQuizBase(source);
        }

        @Override
        public SpeakQuizBase[] newArray(int size) {
            return new SpeakQuizBase[size];
        }
    };
}
