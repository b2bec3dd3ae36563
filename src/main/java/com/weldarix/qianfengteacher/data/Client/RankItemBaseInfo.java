package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankItemBaseInfo implements Parcelable {
    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    @SerializedName("rank")
    private int Rank;

    public int getDefeat() {
        return Defeat;
    }

    public void setDefeat(int defeat) {
        Defeat = defeat;
    }

    private int Defeat;

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     *         by the Parcelable.
     */
    @Override
    public int describeContents() {
        // 0 because only ints are written, no file descriptors.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, Rank then Defeat, must match the read order in the Parcel constructor.
        // Subclasses append their own fields after these two.
        dest.writeInt(this.Rank);
        dest.writeInt(this.Defeat);
    }

    public RankItemBaseInfo() {
    }

    protected RankItemBaseInfo(Parcel in) {
        this.Rank = in.readInt();
        this.Defeat = in.readInt();
    }

    public static final Parcelable.Creator<RankItemBaseInfo> CREATOR = new Parcelable.Creator<RankItemBaseInfo>() {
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
