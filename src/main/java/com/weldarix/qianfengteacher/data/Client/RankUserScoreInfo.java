package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 分数用户信息
public class RankUserScoreInfo extends RankUserInfo {
    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    /**
     * A missing "score" key leaves this 0, the same as a real zero score.
     */
    @SerializedName("score")
    private int Score;
}
