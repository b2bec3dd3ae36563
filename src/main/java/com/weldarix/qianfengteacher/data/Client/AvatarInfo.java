/*
 * Holds an avatar as raw bytes plus a URI string on top of the ResultContract fields, filled by
 * Gson from the keys "avatar" and "avatarUri" and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: superclass data
 * first, then a length prefix, the byte array, and finally the URI string.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AvatarInfo extends ResultContract {
    /**
     * binary content
     */
    @SerializedName("avatar")
    private byte[] Avatar;
    @SerializedName("avatarUri")
    private String AvatarURL;

    public byte[] getAvatar() {
        return Avatar;
    }

    public void setAvatar(byte[] avatar) {
        Avatar = avatar;
    }

    public String getAvatarURL() {
        return AvatarURL;
    }

    public void serAvatarURL(String avatarurl) {
        AvatarURL = avatarurl;
    }

    public AvatarInfo(byte[] avatar){
        this.Avatar = avatar;
    }
    public AvatarInfo(byte[] avatar,String avatarUri){
        this.Avatar = avatar;
        this.AvatarURL=avatarUri;
    }
    public AvatarInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A length of -1 marks a null array so the reader can tell it apart from an empty one; a
        // 3-byte avatar writes 3 here.
        dest.writeInt(this.Avatar == null ? -1 : this.Avatar.length);
        dest.writeByteArray(this.Avatar);
        dest.writeString(this.AvatarURL);
    }

    protected AvatarInfo(Parcel in) {
        super(in);
        int avatarLen = in.readInt();
        // For a negative prefix, createByteArray reads what writeByteArray wrote, which yields
        // null for a null avatar; otherwise a buffer of the prefixed size is allocated and filled
        // in place.
        if (avatarLen < 0) {
            this.Avatar = in.createByteArray();
        } else {
            this.Avatar = new byte[avatarLen];
            in.readByteArray(this.Avatar);
        }
        this.AvatarURL=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AvatarInfo> CREATOR = new Parcelable.Creator<AvatarInfo>() {
        @Override
        public AvatarInfo createFromParcel(Parcel source) {
            return new AvatarInfo(source);
        }

        @Override
        public AvatarInfo[] newArray(int size) {
            return new AvatarInfo[size];
        }
    };
}
