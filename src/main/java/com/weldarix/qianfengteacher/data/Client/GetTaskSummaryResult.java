/*
 * Carries a speaking task summary for one date: check-in state and streak, target and actual
 * practice time, the count of sentences tried, finished and tried lesson ids, totals, and a
 * history of task summaries. Gson fills it from JSON. For transfer between Android components, the
 * SpeakingResult part is parcelled first and every field follows in one fixed order that
 * writeToParcel and the Parcel constructor must keep identical. Nullable numbers and flags go
 * through writeValue, durations as nested Parcelables, lesson id sets as Serializable objects and
 * the history as a generic list.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class GetTaskSummaryResult extends SpeakingResult {
    public static final Creator<GetTaskSummaryResult> CREATOR = new Creator<GetTaskSummaryResult>() {
        @Override
        public GetTaskSummaryResult createFromParcel(Parcel in) {
            return new GetTaskSummaryResult(in);
        }

        @Override
        public GetTaskSummaryResult[] newArray(int size) {
            return new GetTaskSummaryResult[size];
        }
    };
    /**
     * This field shares its name with java.util.Date. Java keeps variables and types apart, so new
     * Date(...) below still builds a java.util.Date, while Date used as an expression means this
     * field.
     */
    @SerializedName("date")
    private Date Date;
    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;
    @SerializedName("checkin")
    private Boolean Checkin;
    @SerializedName("tarDuration")
    private TimeSpan TargetDuration;
    @SerializedName("duration")
    private TimeSpan Duration;
    @SerializedName("triedSentenceCount")
    private Integer TotalSpeakSentences;
    /**
     * Declared as HashSet, which is Serializable, to match writeSerializable and the HashSet cast
     * in the Parcel constructor.
     */
    @SerializedName("finishedLessons")
    private HashSet<String> FinishedLessons;
    @SerializedName("triedLessons")
    private HashSet<String> TriedLessons;
    @SerializedName("totalDuration")
    private TimeSpan TotalDuration;
    @SerializedName("checkinDays")
    private Integer CheckinDays;
    @SerializedName("history")
    private List<SpeakingTaskSummary> HistoryTasks;

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public Integer getStreakCheckinDays() {
        return StreakCheckinDays;
    }

    public void setStreakCheckinDays(Integer streakCheckinDays) {
        StreakCheckinDays = streakCheckinDays;
    }

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean checkin) {
        Checkin = checkin;
    }

    public TimeSpan getTargetDuration() {
        return TargetDuration;
    }

    public void setTargetDuration(TimeSpan targetDuration) {
        TargetDuration = targetDuration;
    }

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    public Integer getTotalSpeakSentences() {
        return TotalSpeakSentences;
    }

    public void setTotalSpeakSentences(Integer totalSpeakSentences) {
        TotalSpeakSentences = totalSpeakSentences;
    }

    public HashSet<String> getFinishedLessons() {
        return FinishedLessons;
    }

    public void setFinishedLessons(HashSet<String> finishedLessons) {
        FinishedLessons = finishedLessons;
    }

    public HashSet<String> getTriedLessons() {
        return TriedLessons;
    }

    public void setTriedLessons(HashSet<String> triedLessons) {
        TriedLessons = triedLessons;
    }

    public TimeSpan getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(TimeSpan totalDuration) {
        TotalDuration = totalDuration;
    }

    public Integer getCheckinDays() {
        return CheckinDays;
    }

    public void setCheckinDays(Integer checkinDays) {
        CheckinDays = checkinDays;
    }

    public List<SpeakingTaskSummary> getHistoryTasks() {
        return HistoryTasks;
    }

    public void setHistoryTasks(List<SpeakingTaskSummary> historyTasks) {
        HistoryTasks = historyTasks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // -1 marks a null date, and the Parcel constructor maps it back to null.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // writeValue tags each boxed value with its type, so null Integer and Boolean fields come
        // back as null, not as 0 or false.
        dest.writeValue(this.StreakCheckinDays);
        dest.writeValue(this.Checkin);
        dest.writeParcelable(this.TargetDuration, flags);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.TotalSpeakSentences);
        // Both sets go through Java serialization and must be read back with readSerializable at
        // the same positions.
        dest.writeSerializable(this.FinishedLessons);
        dest.writeSerializable(this.TriedLessons);
        dest.writeParcelable(this.TotalDuration, flags);
        dest.writeValue(this.CheckinDays);
        // writeList writes each element with writeValue. The matching readList needs the
        // SpeakingTaskSummary class loader to rebuild them.
        dest.writeList(this.HistoryTasks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetTaskSummaryResult() {
    }

    protected GetTaskSummaryResult(Parcel in) {
        // The SpeakingResult part is read first because writeToParcel wrote it first. Every read
        // below then follows the write order field by field.
        super(in);
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TargetDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.TotalSpeakSentences = (Integer) in.readValue(Integer.class.getClassLoader());
        // The unchecked cast holds because writeToParcel puts a HashSet, or null, at this
        // position.
        this.FinishedLessons = (HashSet<String>) in.readSerializable();
        this.TriedLessons = (HashSet<String>) in.readSerializable();
        this.TotalDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into the list it is given. Because the list is created here first,
        // HistoryTasks is always a list after unparcelling, never null.
        this.HistoryTasks = new ArrayList<SpeakingTaskSummary>();
        in.readList(this.HistoryTasks, SpeakingTaskSummary.class.getClassLoader());
    }
}
