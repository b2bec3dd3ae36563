/*
 * Records a task summary: a date, a set of finished lesson identifiers and a check-in flag, read
 * from the JSON keys "date", "finishedLessons" and "checkin". The Parcelable methods write and
 * read the three fields in the same order. The date travels as epoch milliseconds, with -1
 * standing for null.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashSet;

public class ScenarioTaskSummary implements Parcelable {

    @SerializedName("date")
    private Date Date;

    /**
     * A HashSet, so each lesson identifier appears at most once.
     */
    @SerializedName("finishedLessons")
    private HashSet<String> FinishedLessons;

    /**
     * Boxed Boolean, so a missing value stays null instead of turning into false.
     */
    @SerializedName("checkin")
    private Boolean Checkin;


    
    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }


    public HashSet<String> getFinishedLessons() {
        return FinishedLessons;
    }

    public void setFinishedLessons(HashSet<String> finishedLessons) {
        FinishedLessons = finishedLessons;
    }


    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean checkin) {
        Checkin = checkin;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Date is sent as milliseconds since the epoch, and a null Date is written as -1.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // The set goes as a Java-serialized object, which also carries a null set.
        dest.writeSerializable(this.FinishedLessons);
        dest.writeValue(this.Checkin);
    }

    public ScenarioTaskSummary() {
    }

    protected ScenarioTaskSummary(Parcel in) {
        long tmpDate = in.readLong();
        // -1 means null here, so a Date exactly one millisecond before the epoch would also come
        // back as null.
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.FinishedLessons = (HashSet<String>) in.readSerializable();
        // readValue restores the boxed value and keeps null distinct from false.
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioTaskSummary> CREATOR = new Parcelable.Creator<ScenarioTaskSummary>() {
        @Override
        public ScenarioTaskSummary createFromParcel(Parcel source) {
            return new ScenarioTaskSummary(source);
        }

        @Override
        public ScenarioTaskSummary[] newArray(int size) {
            return new ScenarioTaskSummary[size];
        }
    };
}
