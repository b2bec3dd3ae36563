/*
 * Adds an integer score, filled from score, to a ranked user entry. It is parcelled after all
 * RankUserInfo fields.
 */
package DradaTix.Service.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RankUserScoreInfo extends RankUserInfo {

    @SerializedName("score")
    private int Score;

    public int getScore() {
        return this.Score;
    }

    public void setScore(int value) {
        this.Score = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the parent's five values. The Parcel constructor reads it last as
        // well.
        dest.writeInt(this.Score);
    }

    public RankUserScoreInfo() {
    }

    protected RankUserScoreInfo(Parcel in) {
        super(in);
        // A primitive int, so a missing JSON score leaves it at 0.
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
