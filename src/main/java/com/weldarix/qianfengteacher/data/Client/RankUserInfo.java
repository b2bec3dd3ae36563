/*
 * User rank entry that adds id, name and avatar URL to RankItemBaseInfo's rank and defeat counts.
 * It is the base class for the score, experience and duration rank entries.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankUserInfo extends RankItemBaseInfo implements Parcelable {

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @SerializedName("id")
    private String Id;
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @SerializedName("name")
    private String Name;
    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    @SerializedName("avatarUrl")
    private String AvatarUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is rank and defeat from the parent, then Id, Name and AvatarUrl;
        // subclasses append their own field after these.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.AvatarUrl);
    }

    public RankUserInfo() {
    }

    protected RankUserInfo(Parcel in) {
        // Reads in write order. Parcel stores no field names, so reading Name before Id would swap
        // the two strings with no error.
        super(in);
        this.Id = in.readString();
        this.Name = in.readString();
        this.AvatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RankUserInfo> CREATOR = new Parcelable.Creator<RankUserInfo>() {
        @Override
        public RankUserInfo createFromParcel(Parcel source) {
            return new RankUserInfo(source);
        }

        @Override
        public RankUserInfo[] newArray(int size) {
            return new RankUserInfo[size];
        }
    };
}
