package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name and length of a ranking list. It is Parcelable, so it can be put in a Bundle or Intent.
 */
public class RankListBaseInfo implements Parcelable {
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

    @SerializedName("rankName")
    private String rankName;

    /**
     * An int, so a missing "length" key reads as 0.
     */
    @SerializedName("length")
    private int length;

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
        // 0 because nothing written is a file descriptor.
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
        // writeString accepts null and readString gives null back, so a missing rankName survives
        // the round trip. The order, rankName then length, must match the constructor.
        dest.writeString(this.rankName);
        dest.writeInt(this.length);
    }

    public RankListBaseInfo() {
    }

    protected RankListBaseInfo(Parcel in) {
        this.rankName = in.readString();
        this.length = in.readInt();
    }

    public static final Parcelable.Creator<RankListBaseInfo> CREATOR = new Parcelable.Creator<RankListBaseInfo>() {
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
