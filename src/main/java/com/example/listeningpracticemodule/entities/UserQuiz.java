/*
 * Extends Quiz with one user's practice record for it: last practice time, high and last scores, a
 * practiced flag, two further Boolean flags and an answer explanation, each filled by Gson from
 * the JSON key in its SerializedName. The class moves between Android components as a Parcelable.
 * writeToParcel lets Quiz write its part first and then appends these fields. The Parcel
 * constructor reads Quiz's part through super(in) and then reads the same fields in the same
 * order. A new field must go at the same position in both methods, or every later read is shifted.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserQuiz extends Quiz implements Parcelable {
    @SerializedName("lastTime")
    private Date LastTime;
    @SerializedName("highScore")
    private Integer HighScore;
    @SerializedName("lastScore")
    private Integer LastScore;

    @SerializedName("isPracticed")
    private Boolean IsPracticed;
    @SerializedName("userAudioUrl")
    private Boolean UserAudioUrl;
    @SerializedName("userApiResultUrl")
    private Boolean UserApiResultUrl;
    @SerializedName("answerExpl")
    private String AnswerExpl;

    @Override
    public String toString() {
        // Only this class's own fields are printed; nothing inherited from Quiz appears in the
        // string.
        return "UserQuiz{" +
                "LastTime=" + LastTime +
                ", HighScore=" + HighScore +
                ", LastScore=" + LastScore +
                ", IsPracticed=" + IsPracticed +
                ", UserAudioUrl=" + UserAudioUrl +
                ", UserApiResultUrl=" + UserApiResultUrl +
                ", AnswerExpl='" + AnswerExpl + '\'' +
                '}';
    }

    public Date getLastTime() {
        return LastTime;
    }

    public void setLastTime(Date lastTime) {
        LastTime = lastTime;
    }

    public Integer getHighScore() {
        return HighScore;
    }

    public void setHighScore(Integer highScore) {
        HighScore = highScore;
    }

    public Integer getLastScore() {
        return LastScore;
    }

    public void setLastScore(Integer lastScore) {
        LastScore = lastScore;
    }

    public Boolean getPracticed() {
        return IsPracticed;
    }

    public void setPracticed(Boolean practiced) {
        IsPracticed = practiced;
    }

    public Boolean getUserAudioUrl() {
        return UserAudioUrl;
    }

    public void setUserAudioUrl(Boolean userAudioUrl) {
        UserAudioUrl = userAudioUrl;
    }

    public Boolean getUserApiResultUrl() {
        return UserApiResultUrl;
    }

    public void setUserApiResultUrl(Boolean userApiResultUrl) {
        UserApiResultUrl = userApiResultUrl;
    }

    public String getAnswerExpl() {
        return AnswerExpl;
    }

    public void setAnswerExpl(String answerExpl) {
        AnswerExpl = answerExpl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Date is stored as epoch milliseconds, and a null Date is stored as -1, which the
        // constructor turns back into null.
        dest.writeLong(this.LastTime != null ? this.LastTime.getTime() : -1);
        // writeValue records a type tag and accepts null, so a missing score or flag comes back as
        // null rather than 0 or false.
        dest.writeValue(this.HighScore);
        dest.writeValue(this.LastScore);
        dest.writeValue(this.IsPracticed);
        dest.writeValue(this.UserAudioUrl);
        dest.writeValue(this.UserApiResultUrl);
        dest.writeString(this.AnswerExpl);
    }

    public UserQuiz() {
    }

    protected UserQuiz(Parcel in) {
        // Must run before the reads below, because Quiz's fields sit at the front of the parcel.
        super(in);
        long tmpLastTime = in.readLong();
        // For example, 1500000000000 reads back as a Date at that instant, while -1 gives null.
        this.LastTime = tmpLastTime == -1 ? null : new Date(tmpLastTime);
        this.HighScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsPracticed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserAudioUrl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserApiResultUrl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.AnswerExpl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds UserQuiz objects and arrays from a Parcel through this static field, whose
     * name and static modifier the Parcelable contract requires.
     */
    public static final Parcelable.Creator<UserQuiz> CREATOR = new Parcelable.Creator<UserQuiz>() {
        @Override
        public UserQuiz createFromParcel(Parcel source) {
            return new UserQuiz(source);
        }

        @Override
        public UserQuiz[] newArray(int size) {
            return new UserQuiz[size];
        }
    };
}
