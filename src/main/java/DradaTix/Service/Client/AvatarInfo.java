/*
 * Holds a user's avatar both as raw bytes and as a URI string, on top of ResultContract's fields,
 * and moves both across a Parcel. Three public constructors take bytes only, bytes with a URI, or
 * nothing. The Parcel constructor reads the superclass data, a length marker, the bytes and then
 * the URI.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AvatarInfo extends ResultContract {

    public byte[] getAvatar() {
        return Avatar;
    }

    public void setAvatar(byte[] avatar) {
        Avatar = avatar;
    }

    // 头像
    @SerializedName("avatar")
    private byte[] Avatar;

    public String getAvatarURL() {
        return AvatarURL;
    }

    public void serAvatarURL(String avatarURL) {
        AvatarURL = avatarURL;
    }

    // 图像地址
    @SerializedName("avatarUri")
    private String AvatarURL;

    /**
     * Leaves AvatarURL null; only the two-argument constructor sets both fields.
     */
    public AvatarInfo(byte[] avatar) {
        Avatar = avatar;
    }

    public AvatarInfo(byte[] avatar, String avatarURL) {
        Avatar = avatar;
        AvatarURL = avatarURL;
    }

    public AvatarInfo() {}

    public static final Parcelable.Creator<AvatarInfo> CREATOR = new Parcelable.Creator<AvatarInfo>() {
        @Override
        public AvatarInfo createFromParcel(Parcel source) {return new AvatarInfo(source);}

        @Override
        public AvatarInfo[] newArray(int size) { return new AvatarInfo[size]; }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The explicit length lets the constructor allocate the array before readByteArray fills it;
     * -1 marks a null Avatar.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(Avatar == null ? -1 : Avatar.length);
        dest.writeByteArray(Avatar);
        dest.writeString(AvatarURL);
    }

    protected AvatarInfo(Parcel in) {
        super(in);
        int avatarLen = in.readInt();
        // A negative length stands for a null Avatar; createByteArray then reads the -1 that
        // writeByteArray(null) wrote and returns null.
        if (avatarLen < 0) {
            this.Avatar = in.createByteArray();
        } else {
            // Sized from the stored length so that readByteArray, which checks that the sizes
            // match, can fill it.
            this.Avatar = new byte[avatarLen];
            in.readByteArray(this.Avatar);
        }
        this.AvatarURL = in.readString();
    }
}
