/*
 * Holds one student's answer to a question: the URL of the recorded audio, the best and latest
 * scores, and the chosen option, mapped by Gson from camelCase JSON keys. As a Parcelable it can
 * travel in Intents and Bundles or nested inside a StudentQuizSummary. It writes and reads its
 * four fields in one fixed order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentAnswerInfo implements Parcelable {

    /**
     * 学生回答问题录制的音频 url
     */
    @SerializedName("userAudioUrl")
    private String UserAudioUrl;

    public String getUserAudioUrl() {
        return UserAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        UserAudioUrl = userAudioUrl;
    }

    /**
     * 历次回答中的最高评分
     */
    @SerializedName("highScore")
    private int HighScore;

    /**
     * The score is a primitive int, so when the JSON omits "highScore" the field keeps its default
     * of 0. A missing score therefore looks the same as a real score of 0, and the same holds for
     * LastScore.
     */
    public int getHighScore() {
        return HighScore;
    }

    public void setHighScore(int highScore) {
        HighScore = highScore;
    }

    /**
     * 最后一次回答得分
     */
    @SerializedName("lastScore")
    private int LastScore;

    public int getLastScore() {
        return LastScore;
    }

    public void setLastScore(int lastScore) {
        LastScore = lastScore;
    }

    /**
     * 学生选择的题目选项
     */
    @SerializedName("studentOption")
    private String StudentOption;

    public String getStudentOption() {
        return StudentOption;
    }

    public void setStudentOption(String studentOption) {
        StudentOption = studentOption;
    }

    public StudentAnswerInfo() {
    }

    /**
     * The reads must mirror writeToParcel exactly: string, int, int, string. The two ints carry no
     * tag, so swapping their order would silently exchange the high score and the last score.
     */
    protected StudentAnswerInfo(Parcel in) {
        UserAudioUrl = in.readString();
        HighScore = in.readInt();
        LastScore = in.readInt();
        StudentOption = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserAudioUrl);
        dest.writeInt(HighScore);
        dest.writeInt(LastScore);
        dest.writeString(StudentOption);
    }

    public static final Parcelable.Creator<StudentAnswerInfo> CREATOR = new Parcelable.Creator<StudentAnswerInfo>() {
        @Override
        public StudentAnswerInfo createFromParcel(Parcel source) {
            return new StudentAnswerInfo(source);
        }

        @Override
        public StudentAnswerInfo[] newArray(int size) {
            return new StudentAnswerInfo[size];
        }
    };
}
