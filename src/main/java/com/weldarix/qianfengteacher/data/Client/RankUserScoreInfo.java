/*
 * Rank entry that adds an integer score, which is parceled after the inherited RankUserInfo
 * fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// 分数用户信息
public class RankUserScoreInfo extends RankUserInfo {
    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    @SerializedName("score")
    private int Score;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Score is the final int in the Parcel, after rank, defeat and the three user strings.
        dest.writeInt(this.Score);
    }

    public RankUserScoreInfo() {
    }

    protected RankUserScoreInfo(Parcel in) {
        super(in);
        // Must stay after super(in) so the parent's five values are read first.
        this.Score = in.readInt();
    }

    public static final Creator<RankUserScoreInfo> CREATOR = new Creator<RankUserScoreInfo>() {
        @Override
        public RankUserScoreInfo createFromParcel(Parcel source) {
            return new RankUserScoreInfo(source);
        }

        @Override
        public RankUserScoreInfo[] newArray(int size) {
            return new RankUserScoreInfo[size];
        }
    };
}
