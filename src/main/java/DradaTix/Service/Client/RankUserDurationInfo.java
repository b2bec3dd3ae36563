/*
 * Adds a TimeSpan duration to a ranked user entry. Its parcel holds every RankUserInfo field first
 * and the duration last.
 */
package DradaTix.Service.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RankUserDurationInfo extends RankUserInfo {

    @SerializedName("duration")
    private TimeSpan Duration;

    public TimeSpan getDuration() {
        return this.Duration;
    }

    public void setDuration(TimeSpan value) {
        this.Duration = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also stores the class name, so a null Duration is written as null and
        // comes back as null from readParcelable.
        dest.writeParcelable(this.Duration, flags);
    }

    public RankUserDurationInfo() {
    }

    protected RankUserDurationInfo(Parcel in) {
        super(in);
        // This read must come after super(in), which consumes Rank, Defeat, Id, Name and
        // AvatarUrl.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
    }

    public static final Creator<RankUserDurationInfo> CREATOR = new Creator<RankUserDurationInfo>() {
        @Override
        public RankUserDurationInfo createFromParcel(Parcel source) {
            return new RankUserDurationInfo(source);
        }

        @Override
        public RankUserDurationInfo[] newArray(int size) {
            return new RankUserDurationInfo[size];
        }
    };
}
