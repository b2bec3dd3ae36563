/*
 * One speaking test outcome, a time and a boxed score, read by Gson from the time and score keys.
 * It is parcelled as the time's epoch milliseconds followed by the tagged score.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SpeakingTestResult implements Parcelable {
    @SerializedName("time")
    private Date Time;

    @SerializedName("score")
    private Integer Score;

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    // region Parcelable Aids
    public static final Creator<SpeakingTestResult> CREATOR = new Creator<SpeakingTestResult>() {
        @Override
        public SpeakingTestResult createFromParcel(Parcel in) {
            return new SpeakingTestResult(in);
        }

        @Override
        public SpeakingTestResult[] newArray(int size) {
            return new SpeakingTestResult[size];
        }
    };

    public SpeakingTestResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 when Time is null, and the constructor maps -1 back to null, so the marker
        // matches on both sides; a time of exactly -1 ms would also come back as null.
        dest.writeLong(Time != null ? Time.getTime() : -1);
        dest.writeValue(Score);
    }

    protected SpeakingTestResult(Parcel in) {
        long tmpTime = in.readLong();
        Time = tmpTime == -1 ? null : new Date(tmpTime);
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
