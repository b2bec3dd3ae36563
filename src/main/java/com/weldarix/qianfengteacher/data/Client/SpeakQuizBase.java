/*
 * Holds one speaking quiz item and the learner's record on it: last and best score, pass and
 * spoken flags, last speaking time, and links to the learner's audio and result. Gson fills it
 * from JSON through the @SerializedName keys, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same nine values in the
 * same order, because a Parcel carries no field names. The score and flag getters turn a missing
 * (null) JSON value into 0 or false, while the setters always store a non-null box.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakQuizBase implements Parcelable {
    @SerializedName("type")
    private SpeakQuizType QuizType;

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

    public void setLastSpeakingTime(String lastSpeakingTime) {
        this.lastSpeakingTime = lastSpeakingTime;
    }

    /**
     * A quiz with no highScore in its JSON reads as 0, so callers cannot tell "never scored" from
     * a real score of 0; getLastScore works the same way.
     */
    public int getHighScore() {
        return highScore == null ? 0 : highScore;
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public int getLastScore() {
        return lastScore == null ? 0 : lastScore;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    /**
     * Null and false both give false; only an explicit true counts as passed, and isSpeaked
     * follows the same rule.
     */
    public boolean isPassed() {
        return passed != null && passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isSpeaked() {
        return speaked != null && speaked;
    }

    public void setSpeaked(boolean speaked) {
        this.speaked = speaked;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    public String getUserApiResultUrl() {
        return userApiResultUrl;
    }

    public void setUserApiResultUrl(String userApiResultUrl) {
        this.userApiResultUrl = userApiResultUrl;
    }

    public static Parcelable.Creator<SpeakQuizBase> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel; it hands each Parcel to the protected constructor.
     */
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

    public SpeakQuizType getQuizType() {
        return QuizType;
    }

    public void setQuizType(SpeakQuizType _type) {
        QuizType = _type;
    }

    public Sentence getQuiz() {
        return Quiz;
    }

    public void setQuiz(Sentence _quiz) {
        Quiz = _quiz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes in by ordinal, with -1 for null, and the reader indexes
        // SpeakQuizType.values(). Reordering or inserting enum constants therefore changes what an
        // existing parcel decodes to, whatever the constants' own ids are.
        dest.writeInt(this.QuizType == null ? -1 : this.QuizType.ordinal());
        dest.writeParcelable(this.Quiz, flags);
        // writeValue tags each boxed value with its type, so a null String, Integer or Boolean
        // comes back as null instead of a default.
        dest.writeValue(lastSpeakingTime);
        dest.writeValue(highScore);
        dest.writeValue(lastScore);
        dest.writeValue(passed);
        dest.writeValue(speaked);
        dest.writeValue(userAudioUrl);
        dest.writeValue(userApiResultUrl);
    }

    public SpeakQuizBase() {
    }

    protected SpeakQuizBase(Parcel in) {
        int tmpQuizType = in.readInt();
        // Example: a written ordinal of 2 becomes values()[2], which is SingleChoice, and -1
        // restores null.
        this.QuizType = tmpQuizType == -1 ? null : SpeakQuizType.values()[tmpQuizType];
        this.Quiz = in.readParcelable(Sentence.class.getClassLoader());
        // Reads follow the exact order of writeToParcel; a missing or swapped read shifts every
        // later field.
        lastSpeakingTime = (String) in.readValue(String.class.getClassLoader());
        highScore = (Integer) in.readValue(Integer.class.getClassLoader());
        lastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        speaked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userAudioUrl = (String) in.readValue(String.class.getClassLoader());
        userApiResultUrl = (String) in.readValue(String.class.getClassLoader());
    }
}
