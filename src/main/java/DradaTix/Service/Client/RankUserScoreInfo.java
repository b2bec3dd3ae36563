package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Rank entry that also carries a "score" JSON value.
 */
public class RankUserScoreInfo extends RankUserInfo {

    @SerializedName("score")
    private int Score;

    public int getScore() {
        return this.Score;
    }

    public void setScore(int value) {
        this.Score = value;
    }

}
