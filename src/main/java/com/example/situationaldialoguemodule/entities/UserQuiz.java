/*
 * Gson model that adds a user's progress on a quiz to the fields inherited from Quiz: time of last
 * attempt, highest and latest scores, whether it was practised, two Boolean flags named after user
 * audio and result links, and an answer explanation. Parcelling writes the Quiz part first through
 * super, then these seven fields. The Parcel constructor must read in that same order, or every
 * value after the mismatch is misread.
 */
package com.example.situationaldialoguemodule.entities;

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A Date is not written directly. Its epoch milliseconds go out as a long, with -1
        // standing for null, so the reader can tell an absent time from a real one.
        dest.writeLong(this.LastTime != null ? this.LastTime.getTime() : -1L);
        // writeValue stores each boxed Integer or Boolean with a type tag, keeping null distinct
        // from 0 or false.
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
        super(in);
        // The long is read before the boxed values because it was written right after the Quiz
        // part. A value of -1 becomes null; any other value becomes a Date at that many
        // milliseconds.
        long tmpLastTime = in.readLong();
        this.LastTime = tmpLastTime == -1 ? null : new Date(tmpLastTime);
        this.HighScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each readValue returns Object, so the casts must match the types written above. Reading
        // a Boolean where an Integer was written would throw ClassCastException.
        this.IsPracticed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserAudioUrl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserApiResultUrl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.AnswerExpl = in.readString();
    }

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
