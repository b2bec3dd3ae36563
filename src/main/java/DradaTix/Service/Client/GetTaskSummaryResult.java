/*
 * Holds a speaking task summary that Gson fills from JSON and that moves between Android
 * components as a Parcel. Each JSON key maps to one private field with a getter and setter.
 * writeToParcel writes the fields after the SpeakingResult part written by super, and the
 * protected constructor reads them back in the identical order. CREATOR is the entry point the
 * platform uses to rebuild an instance, and it forwards to that constructor.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class GetTaskSummaryResult extends SpeakingResult {

    public Date getDate() {
        return Date;
    }

    public void setDate(Date value)
    {
        this.Date = value;
    }

    @SerializedName("date")
    private Date Date;

    public Integer getStreakCheckinDays() {return StreakCheckinDays;}

    public void setStreakCheckinDays(Integer StreakCheckinDays)
    {
        this.StreakCheckinDays = StreakCheckinDays;
    }

    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean Checkin) {
        this.Checkin = Checkin;
    }

    @SerializedName("checkin")
    private Boolean Checkin;

    public TimeSpan getTargetDuration() {
        return TargetDuration;
    }

    public void setTargetDuration(TimeSpan TargetDuration) {
        this.TargetDuration = TargetDuration;
    }

    /**
     * Filled from the JSON key "tarDuration" and typed TimeSpan, so it is parcelled through
     * writeParcelable like the other TimeSpan fields.
     */
    @SerializedName("tarDuration")
    private TimeSpan TargetDuration;

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan Duration)
    {
        this.Duration = Duration;
    }

    @SerializedName("duration")
    private TimeSpan Duration;

    public Integer getTotalSpeakSentences() {
        return TotalSpeakSentences;
    }

    public void setTotalSpeakSentences(Integer TotalSpeakSentences) {
        this.TotalSpeakSentences = TotalSpeakSentences;
    }

    /**
     * Filled from the JSON key "triedSentenceCount", so the field name does not match the key it
     * is read from.
     */
    @SerializedName("triedSentenceCount")
    private Integer TotalSpeakSentences;

    public HashSet<String> getFinishedLessons() {
        return FinishedLessons;
    }

    public void setFinishedLessons(HashSet<String> FinishedLessons) {
        this.FinishedLessons = FinishedLessons;
    }

    /**
     * Kept as a concrete HashSet because it is parcelled with writeSerializable and cast back to
     * HashSet when read.
     */
    @SerializedName("finishedLessons")
    private HashSet<String> FinishedLessons;

    public HashSet<String> getTriedLessons() {
        return TriedLessons;
    }

    public void setTriedLessons(HashSet<String> TriedLessons) {
        this.TriedLessons = TriedLessons;
    }

    @SerializedName("triedLessons")
    private HashSet<String> TriedLessons;

    public TimeSpan getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(TimeSpan TotalDuration)
    {
        this.TotalDuration = TotalDuration;
    }

    @SerializedName("totalDuration")
    private TimeSpan TotalDuration;

    public Integer getCheckinDays() {
        return CheckinDays;
    }

    public void setCheckinDays(Integer CheckinDays) {
        this.CheckinDays = CheckinDays;
    }

    @SerializedName("checkinDays")
    private Integer CheckinDays;

    public java.util.List<SpeakingTaskSummary> getHistoryTasks() {
        return HistoryTasks;
    }

    public void setHistoryTasks(java.util.List<SpeakingTaskSummary> historyTasks) {
        HistoryTasks = historyTasks;
    }

    /**
     * Filled from the JSON key "history" with SpeakingTaskSummary items.
     */
    @SerializedName("history")
    private java.util.List<SpeakingTaskSummary> HistoryTasks;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null date is written as -1, and any other date as epoch milliseconds; 60000 ms writes
        // 60000, and the constructor rebuilds new Date(60000).
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // writeValue stores a type tag before each boxed value, so null Integer and Boolean fields
        // survive the round trip.
        dest.writeValue(this.StreakCheckinDays);
        dest.writeValue(this.Checkin);
        // TargetDuration, Duration and TotalDuration each sit at a fixed point among the other
        // fields, and the constructor must read the three TimeSpans at those same points.
        dest.writeParcelable(this.TargetDuration, flags);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.TotalSpeakSentences);
        dest.writeSerializable(this.FinishedLessons);
        dest.writeSerializable(this.TriedLessons);
        dest.writeParcelable(this.TotalDuration, flags);
        dest.writeValue(this.CheckinDays);
        dest.writeList(this.HistoryTasks);
    }

    public GetTaskSummaryResult() {
    }

    protected GetTaskSummaryResult(Parcel in) {
        // The base-class part comes first in the stream, so super(in) has to consume it before any
        // field of this class is read.
        super(in);
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TargetDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.TotalSpeakSentences = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unchecked cast of whatever readSerializable returns; it matches only because
        // writeToParcel wrote a HashSet at this position.
        this.FinishedLessons = (HashSet<String>) in.readSerializable();
        this.TriedLessons = (HashSet<String>) in.readSerializable();
        this.TotalDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so a new ArrayList is made first, which leaves
        // the field non-null after unparcelling.
        this.HistoryTasks = new ArrayList<SpeakingTaskSummary>();
        in.readList(this.HistoryTasks, SpeakingTaskSummary.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform locates this static field by name, and newArray lets parcelled arrays of this
     * class be built with the right element type.
     */
    public static final Parcelable.Creator<GetTaskSummaryResult> CREATOR = new Parcelable.Creator<GetTaskSummaryResult>() {
        @Override
        public GetTaskSummaryResult createFromParcel(Parcel source) {
            return new GetTaskSummaryResult(source);
        }

        @Override
        public GetTaskSummaryResult[] newArray(int size) {
            return new GetTaskSummaryResult[size];
        }
    };
}
