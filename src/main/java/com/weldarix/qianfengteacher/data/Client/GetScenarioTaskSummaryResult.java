/*
 * Daily summary of scenario tasks, filled by Gson from keys such as "date", "streakCheckinDays",
 * "checkin" and "history", and made Parcelable on top of SpeakingResult. Numeric and boolean
 * fields use wrapper types, so a key missing from the JSON leaves them null rather than zero or
 * false. writeToParcel and the Parcel constructor walk the twelve fields in one fixed order, each
 * with a matching pair of Parcel calls. Adding, removing or reordering a field means editing both
 * places the same way.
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

public class GetScenarioTaskSummaryResult extends SpeakingResult {
    public GetScenarioTaskSummaryResult() {
    }

    /**
     * The field shares its name with java.util.Date. Writing Date.x in this class would resolve to
     * the field, while new Date(...) still names the type.
     */
    @SerializedName("date")
    private Date Date;
    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;
    @SerializedName("checkin")
    private Boolean Checkin;
    /**
     * The JSON key "tarLessonCount" feeds TargetLessonCount.
     */
    @SerializedName("tarLessonCount")
    private Integer TargetLessonCount;
    @SerializedName("duration")
    private TimeSpan Duration;
    /**
     * The JSON key "triedSentenceCount" feeds TotalSpeakSentences, so the Java name and the wire
     * name differ.
     */
    @SerializedName("triedSentenceCount")
    private Integer TotalSpeakSentences;
    /**
     * Lesson id sets from "finishedLessons" and "triedLessons"; being HashSets, they hold each id
     * at most once.
     */
    @SerializedName("finishedLessons")
    private HashSet<String> FinishedLessons;
    @SerializedName("triedLessons")
    private HashSet<String> TriedLessons;
    @SerializedName("totalDuration")
    private TimeSpan TotalDuration;
    @SerializedName("checkinDays")
    private Integer CheckinDays;
    @SerializedName("totalFinishedLessonCount")
    private Integer TotalFinishedLessonCount;
    @SerializedName("history")
    private List<ScenarioTaskSummary> HistoryTasks;

    public Date getDate() {
        return this.Date;
    }

    public void setDate(Date value) {
        this.Date = value;
    }

    public Integer getStreakCheckinDays() {
        return this.StreakCheckinDays;
    }

    public void setStreakCheckinDays(Integer value) {
        this.StreakCheckinDays = value;
    }

    public Boolean getCheckin() {
        return this.Checkin;
    }

    public void setCheckin(Boolean value) {
        this.Checkin = value;
    }

    public Integer getTargetLessonCount() {
        return this.TargetLessonCount;
    }

    public void setTargetLessonCount(Integer value) {
        this.TargetLessonCount = value;
    }

    public TimeSpan getDuration() {
        return this.Duration;
    }

    public void setDuration(TimeSpan value) {
        this.Duration = value;
    }

    public Integer getTotalSpeakSentences() {
        return this.TotalSpeakSentences;
    }

    public void setTotalSpeakSentences(Integer value) {
        this.TotalSpeakSentences = value;
    }

    public HashSet<String> getFinishedLessons() {
        return this.FinishedLessons;
    }

    public void setFinishedLessons(HashSet<String> value) {
        this.FinishedLessons = value;
    }

    public HashSet<String> getTriedLessons() {
        return this.TriedLessons;
    }

    public void setTriedLessons(HashSet<String> value) {
        this.TriedLessons = value;
    }

    public TimeSpan getTotalDuration() {
        return this.TotalDuration;
    }

    public void setTotalDuration(TimeSpan value) {
        this.TotalDuration = value;
    }

    public Integer getCheckinDays() {
        return this.CheckinDays;
    }

    public void setCheckinDays(Integer value) {
        this.CheckinDays = value;
    }

    public Integer getTotalFinishedLessonCount() {
        return this.TotalFinishedLessonCount;
    }

    public void setTotalFinishedLessonCount(Integer value) {
        this.TotalFinishedLessonCount = value;
    }

    public List<ScenarioTaskSummary> getHistoryTasks() {
        return HistoryTasks;
    }

    public void setHistoryTasks(List<ScenarioTaskSummary> value) {
        HistoryTasks = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A Date is stored as its millisecond time, with -1 written when it is null; the
        // constructor turns -1 back into null.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // writeValue tags each boxed value with its type, so a null Integer or Boolean comes back
        // as null, which writeInt could not express.
        dest.writeValue(this.StreakCheckinDays);
        dest.writeValue(this.Checkin);
        dest.writeValue(this.TargetLessonCount);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.TotalSpeakSentences);
        // The sets go through Java serialization as whole HashSet objects, and the reader casts
        // them back to HashSet<String>.
        dest.writeSerializable(this.FinishedLessons);
        dest.writeSerializable(this.TriedLessons);
        dest.writeParcelable(this.TotalDuration, flags);
        dest.writeValue(this.CheckinDays);
        dest.writeValue(this.TotalFinishedLessonCount);
        dest.writeList(this.HistoryTasks);
    }

    protected GetScenarioTaskSummaryResult(Parcel in) {
        super(in);
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        // readValue returns Object, so each boxed value is cast back to the type writeValue
        // stored.
        this.StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TargetLessonCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // TimeSpan values are read with TimeSpan's class loader, matching the writeParcelable
        // calls in writeToParcel.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.TotalSpeakSentences = (Integer) in.readValue(Integer.class.getClassLoader());
        this.FinishedLessons = (HashSet<String>) in.readSerializable();
        this.TriedLessons = (HashSet<String>) in.readSerializable();
        this.TotalDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalFinishedLessonCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // History is read last, into a list created here because readList fills an existing list;
        // HistoryTasks is therefore never null after unparcelling.
        this.HistoryTasks = new ArrayList<ScenarioTaskSummary>();
        in.readList(this.HistoryTasks, ScenarioTaskSummary.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetScenarioTaskSummaryResult> CREATOR = new Parcelable.Creator<GetScenarioTaskSummaryResult>() {
        @Override
        public GetScenarioTaskSummaryResult createFromParcel(Parcel source) {
            return new GetScenarioTaskSummaryResult(source);
        }

        @Override
        public GetScenarioTaskSummaryResult[] newArray(int size) {
            return new GetScenarioTaskSummaryResult[size];
        }
    };
}
