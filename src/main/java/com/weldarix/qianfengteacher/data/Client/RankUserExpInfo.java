package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 经验值用户信息
public class RankUserExpInfo extends RankUserInfo {
    public int getExp() {
        return Exp;
    }

    public void setExp(int exp) {
        Exp = exp;
    }

    /**
     * A missing "exp" key leaves this 0, the same as zero experience.
     */
    @SerializedName("exp")
    private int Exp;
}
