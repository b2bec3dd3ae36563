/*
 * Describes a ranking list by its name and a length, which Gson fills from rankName and length.
 * The list crosses component boundaries as a Parcelable made of one string followed by one int.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankListBaseInfo implements Parcelable {

    @SerializedName("rankName")
    private String rankName;

    /**
     * A primitive int, so a missing length key leaves it at 0; it cannot be null.
     */
    @SerializedName("length")
    private int length;

    /**
     * The public no-argument constructor is the one Gson can use to create instances before it
     * sets the fields.
     */
    public RankListBaseInfo(){

    }


    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a string, then an int. The Parcel constructor must read them in the same
        // order, or the values will be misread.
        dest.writeString(this.rankName);
        dest.writeInt(this.length);
    }

    protected RankListBaseInfo(Parcel in) {
        this.rankName = in.readString();
        this.length = in.readInt();
    }

    public static final Creator<RankListBaseInfo> CREATOR = new Creator<RankListBaseInfo>() {
        @Override
        public RankListBaseInfo createFromParcel(Parcel source) {
            return new RankListBaseInfo(source);
        }

        @Override
        public RankListBaseInfo[] newArray(int size) {
            return new RankListBaseInfo[size];
        }
    };
}
