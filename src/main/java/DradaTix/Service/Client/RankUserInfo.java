/*
 * Extends the rank record with a user id, name and avatar URL, filled by Gson from id, name and
 * avatarUrl. The parcel layout is Rank, Defeat, Id, Name, AvatarUrl, and the subclasses for
 * duration, experience and score each append one field after these.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankUserInfo extends RankItemBaseInfo implements Parcelable {
    @SerializedName("id")
    private String Id;

    @SerializedName("name")
    private String Name;

    @SerializedName("avatarUrl")
    private String AvatarUrl;

    public String getId() {
        return this.Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getAvatarUrl() {
        return this.AvatarUrl;
    }

    public void setAvatarUrl(String value) {
        this.AvatarUrl = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes Rank and Defeat first, so these three strings follow them in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.AvatarUrl);
    }

    public RankUserInfo() {
    }

    /**
     * Reads must follow the same sequence as writeToParcel: parent ints first, then Id, Name and
     * AvatarUrl.
     */
    protected RankUserInfo(Parcel in) {
        super(in);
        this.Id = in.readString();
        this.Name = in.readString();
        this.AvatarUrl = in.readString();
    }

    /**
     * Each subclass declares its own CREATOR, because Android looks up the static CREATOR on the
     * concrete class. Without it, a subclass would be rebuilt as this type.
     */
    public static final Creator<RankUserInfo> CREATOR = new Creator<RankUserInfo>() {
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
