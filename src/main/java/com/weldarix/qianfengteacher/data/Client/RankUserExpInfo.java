/*
 * Rank entry that adds an experience value, which is parceled after the RankUserInfo fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// 经验值用户信息
public class RankUserExpInfo extends RankUserInfo {
    public int getExp() {
        return Exp;
    }

    public void setExp(int exp) {
        Exp = exp;
    }

    @SerializedName("exp")
    private int Exp;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended last; the Parcel constructor reads it after super(in), so the read order
        // mirrors this write order.
        dest.writeInt(this.Exp);
    }

    public RankUserExpInfo() {
    }

    protected RankUserExpInfo(Parcel in) {
        super(in);
        this.Exp = in.readInt();
    }

    /**
     * Having its own CREATOR lets Android rebuild this subclass, not the RankUserInfo parent, when
     * unparceling.
     */
    public static final Creator<RankUserExpInfo> CREATOR = new Creator<RankUserExpInfo>() {
        @Override
        public RankUserExpInfo createFromParcel(Parcel source) {
            return new RankUserExpInfo(source);
        }

        @Override
        public RankUserExpInfo[] newArray(int size) {
            return new RankUserExpInfo[size];
        }
    };
}
