/*
 * Adds an integer experience value, filled from exp, to a ranked user entry. It is parcelled after
 * all RankUserInfo fields.
 */
package DradaTix.Service.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RankUserExpInfo extends RankUserInfo{

    @SerializedName("exp")
    private int Exp;

    public int getExp() {
        return Exp;
    }

    public void setExp(int exp) {
        Exp = exp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the parent's fields, matching the read that follows super(in) in the
        // Parcel constructor.
        dest.writeInt(this.Exp);
    }

    public RankUserExpInfo() {
    }

    protected RankUserExpInfo(Parcel in) {
        super(in);
        // A primitive int, so it is 0 whenever no value was set.
        this.Exp = in.readInt();
    }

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
