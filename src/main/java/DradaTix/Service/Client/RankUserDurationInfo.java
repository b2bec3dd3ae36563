package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Rank entry that also carries a "duration" JSON value.
 */
public class RankUserDurationInfo extends RankUserInfo {

    @SerializedName("duration")
    private TimeSpan Duration;

    public TimeSpan getDuration() {
        return this.Duration;
    }

    public void setDuration(TimeSpan value) {
        this.Duration = value;
    }

}
