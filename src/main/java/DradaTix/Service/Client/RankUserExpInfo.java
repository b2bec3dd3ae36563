package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Rank entry that also carries an "exp" JSON value.
 */
public class RankUserExpInfo extends RankUserInfo{

    @SerializedName("exp")
    private int Exp;

    public int getExp() {
        return Exp;
    }

    public void setExp(int exp) {
        Exp = exp;
    }
}
