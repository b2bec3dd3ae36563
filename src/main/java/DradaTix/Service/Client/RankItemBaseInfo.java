/*
 * Base rank record holding a rank position and a Defeat count, parcelled as two ints. Subclasses
 * extend the parcel by calling super first and then appending their own fields.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankItemBaseInfo implements Parcelable {
    @SerializedName("rank")
    private int Rank;

    /**
     * Has no SerializedName, so Gson matches the JSON key Defeat as written. If that key is
     * absent, the value stays 0.
     */
    private int Defeat;

    public int getRank() {
        return this.Rank;
    }

    public void setRank(int value) {
        this.Rank = value;
    }

    public int getDefeat() {
        return Defeat;
    }

    public void setDefeat(int defeat) {
        Defeat = defeat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rank is written before Defeat, and the Parcel constructor reads them in that same order.
        dest.writeInt(this.Rank);
        dest.writeInt(this.Defeat);
    }

    public RankItemBaseInfo() {
    }

    /**
     * Protected so that subclasses can call super(in) to consume these two ints before reading
     * their own fields.
     */
    protected RankItemBaseInfo(Parcel in) {
        this.Rank = in.readInt();
        this.Defeat = in.readInt();
    }

    public static final Creator<RankItemBaseInfo> CREATOR = new Creator<RankItemBaseInfo>() {
        @Override
        public RankItemBaseInfo createFromParcel(Parcel source) {
            return new RankItemBaseInfo(source);
        }

        @Override
        public RankItemBaseInfo[] newArray(int size) {
            return new RankItemBaseInfo[size];
        }
    };
}
