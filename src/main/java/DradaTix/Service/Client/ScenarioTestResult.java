/*
 * Holds a test's time and score from the JSON keys "time" and "score", and carries them through a
 * Parcel in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScenarioTestResult implements Parcelable {

    @SerializedName("time")
    private Date Time;

    /**
     * Boxed Integer, so an absent score stays null instead of reading as 0.
     */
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The time is sent as epoch milliseconds, and a null time is written as -1.
        dest.writeLong(this.Time != null ? this.Time.getTime() : -1);
        dest.writeValue(this.Score);
    }

    public ScenarioTestResult() {
    }

    protected ScenarioTestResult(Parcel in) {
        long tmpTime = in.readLong();
        // Reverses that sentinel: -1 gives null, and any other value gives a Date at those
        // milliseconds; for example, 1000 gives one second after the epoch.
        this.Time = tmpTime == -1 ? null : new Date(tmpTime);
        // writeValue and readValue tag the value with its type, so null and 0 both come back as
        // written.
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioTestResult> CREATOR = new Parcelable.Creator<ScenarioTestResult>() {
        @Override
        public ScenarioTestResult createFromParcel(Parcel source) {
            return new ScenarioTestResult(source);
        }

        @Override
        public ScenarioTestResult[] newArray(int size) {
            return new ScenarioTestResult[size];
        }
    };
}
