/*
 * Daily summary of speaking activity, holding a date, a TimeSpan duration and a boxed checkin
 * flag; Gson reads it from JSON and it travels between components as a Parcelable. The date is
 * parcelled as epoch milliseconds, the duration as a Parcelable and the flag as a tagged value,
 * and the Parcel constructor reads them in that same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SpeakingTaskSummary implements Parcelable {
    @SerializedName("date")
    private Date Date;

    @SerializedName("duration")
    private TimeSpan Duration;

    @SerializedName("checkin")
    private Boolean Checkin;

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean checkin) {
        Checkin = checkin;
    }

    // region Parcelable Aids
    public static final Creator<SpeakingTaskSummary> CREATOR = new Creator<SpeakingTaskSummary>() {
        @Override
        public SpeakingTaskSummary createFromParcel(Parcel in) {
            return new SpeakingTaskSummary(in);
        }

        @Override
        public SpeakingTaskSummary[] newArray(int size) {
            return new SpeakingTaskSummary[size];
        }
    };

    public SpeakingTaskSummary() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null date; a Date of exactly -1 ms, one millisecond before the epoch,
        // would also read back as null.
        dest.writeLong(Date != null ? Date.getTime() : -1);
        dest.writeParcelable(Duration, flags);
        dest.writeValue(Checkin);
    }

    protected SpeakingTaskSummary(Parcel in) {
        long tmpDate = in.readLong();
        Date = tmpDate == -1 ? null : new Date(tmpDate);
        Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        // A null flag comes back as null through readValue.
        Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
