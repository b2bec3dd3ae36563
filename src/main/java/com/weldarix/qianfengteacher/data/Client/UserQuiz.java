/*
 * Extends a quiz with the user's practice record: last practice time, high and last score, a
 * practiced flag, and URLs for the user's audio and API result. Gson fills these from the
 * annotated keys. Parceling first writes the Quiz part through super and then appends this class's
 * fields, so the constructor must call super(in) before reading its own values in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserQuiz extends Quiz implements Parcelable {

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

    public String getUserAudioUrl() {
        return UserAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        UserAudioUrl = userAudioUrl;
    }

    public String getUserApiResultUrl() {
        return UserApiResultUrl;
    }

    public void setUserApiResultUrl(String userApiResultUrl) {
        UserApiResultUrl = userApiResultUrl;
    }

    @SerializedName("lastTime")
    private Date LastTime;

    @SerializedName("highScore")
    private Integer HighScore;

    @SerializedName("lastScore")
    private Integer LastScore;

    @SerializedName("isPracticed")
    private Boolean IsPracticed;

    @SerializedName("userAudioUrl")
    private String UserAudioUrl;

    @SerializedName("userApiResultUrl")
    private String UserApiResultUrl;


    /**
     * Returns Quiz's field, the one mapped from "answerExpl": Gson binds one field per JSON name,
     * so this class's own field is transient and left out of JSON.
     */
    @Override
    public String getAnswerExpl() {
        return super.getAnswerExpl();
    }

    @Override
    public void setAnswerExpl(String answerExpl) {
        super.setAnswerExpl(answerExpl);
    }

    @SerializedName("answerExpl")
    private transient String AnswerExpl;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A raw long cannot hold null, so a null LastTime is written as -1; for example, a Date of
        // 1000 ms is written as 1000 and read back as new Date(1000), while null is written as -1
        // and read back as null.
        dest.writeLong(this.LastTime != null ? this.LastTime.getTime() : -1);
        // writeValue is used for the boxed fields so that a null Integer or Boolean survives the
        // round trip.
        dest.writeValue(this.HighScore);
        dest.writeValue(this.LastScore);
        dest.writeValue(this.IsPracticed);
        dest.writeString(this.UserAudioUrl);
        dest.writeString(this.UserApiResultUrl);
        // This writes this class's own transient AnswerExpl field, not the Quiz value that
        // getAnswerExpl returns, and the constructor reads it back into that same field.
        dest.writeString(this.AnswerExpl);
    }

    public UserQuiz() {
    }

    protected UserQuiz(Parcel in) {
        // super(in) must run first because the Quiz fields sit at the front of the parcel; reading
        // anything before it would shift every later value.
        super(in);
        long tmpLastTime = in.readLong();
        this.LastTime = tmpLastTime == -1 ? null : new Date(tmpLastTime);
        this.HighScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsPracticed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserAudioUrl = in.readString();
        this.UserApiResultUrl = in.readString();
        this.AnswerExpl = in.readString();
    }

    public static final Creator<UserQuiz> CREATOR = new Creator<UserQuiz>() {
        @Override
        public UserQuiz createFromParcel(Parcel source) {
            return new UserQuiz(source);
        }

        @Override
        public UserQuiz[] newArray(int size) {
            return new UserQuiz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
