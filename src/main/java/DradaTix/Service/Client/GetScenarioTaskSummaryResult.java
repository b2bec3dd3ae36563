/*
 * Holds a scenario task summary that Gson fills from JSON and that travels between Android
 * components as a Parcel. Each JSON key maps to one private field with a getter and setter.
 * writeToParcel writes the fields after the SpeakingResult part written by super, and the
 * protected Parcel constructor must read them back in exactly the same order, or every later field
 * lands in the wrong place. The static CREATOR is what the platform calls to rebuild an instance,
 * and it forwards to that constructor.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class GetScenarioTaskSummaryResult extends SpeakingResult {

    public Date getDate() {
        return Date;
    }

    public void setDate(Date value) {
        this.Date = value;
    }

    @SerializedName("date")
    private Date Date;

    public Integer getStreakCheckinDays() {
        return StreakCheckinDays;
    }

    public void setStreakCheckinDays(Integer StreakCheckinDays) {
        this.StreakCheckinDays = StreakCheckinDays;
    }

    @SerializedName("streakCheckinDays")
    private Integer StreakCheckinDays;

    public Boolean getCheckin() {
        return Checkin;
    }

    public void setCheckin(Boolean value) {
        this.Checkin = value;
    }

    @SerializedName("checkin")
    private Boolean Checkin;

    public Integer getTargetLessonCount() {
        return TargetLessonCount;
    }

    public void setTargetLessonCount(Integer value)
    {
        this.TargetLessonCount = value;
    }

    /**
     * Filled from the JSON key "tarLessonCount", which differs from the field name, so renaming
     * the key or the annotation alone breaks the mapping.
     */
    @SerializedName("tarLessonCount")
    private Integer TargetLessonCount;

    public DradaTix.Service.Client.TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(DradaTix.Service.Client.TimeSpan value)
    {
        this.Duration = value;
    }

    @SerializedName("duration")
    private DradaTix.Service.Client.TimeSpan Duration;

    public Integer getTotalSpeakSentences() {
        return TotalSpeakSentences;
    }

    public void setTotalSpeakSentences(Integer TotalSpeakSentences) {
        this.TotalSpeakSentences = TotalSpeakSentences;
    }

    /**
     * Filled from the JSON key "triedSentenceCount", not from a key named after the field.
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

    public void setTriedLessons(HashSet<String> TriedLessons)
    {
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

    public void setCheckinDays(Integer CheckinDays)
    {
        this.CheckinDays = CheckinDays;
    }

    @SerializedName("checkinDays")
    private Integer CheckinDays;

    public java.lang.Integer getTotalFinishedLessonCount() {
        return TotalFinishedLessonCount;
    }

    public void setTotalFinishedLessonCount(java.lang.Integer totalFinishedLessonCount) {
        TotalFinishedLessonCount = totalFinishedLessonCount;
    }

    @SerializedName("totalFinishedLessonCount")
    private java.lang.Integer TotalFinishedLessonCount;

    public java.util.List<ScenarioTaskSummary> getHistoryTasks() {
        return HistoryTasks;
    }

    public void setHistoryTasks(java.util.List<ScenarioTaskSummary> historyTasks) {
        HistoryTasks = historyTasks;
    }

    /**
     * Filled from the JSON key "history" with ScenarioTaskSummary items.
     */
    @SerializedName("history")
    private java.util.List<ScenarioTaskSummary> HistoryTasks;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Dates go as epoch milliseconds, with -1 marking null; a Date of 1000 ms writes 1000 and
        // reads back as new Date(1000), while a null Date writes -1 and reads back as null.
        dest.writeLong(this.Date != null ? this.Date.getTime() : -1);
        // writeValue stores a type tag before each boxed value, so a null Integer or Boolean
        // survives the round trip, which writeInt could not carry.
        dest.writeValue(StreakCheckinDays);
        dest.writeValue(Checkin);
        dest.writeValue(TargetLessonCount);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(TotalSpeakSentences);
        dest.writeSerializable(this.FinishedLessons);
        dest.writeSerializable(this.TriedLessons);
        dest.writeParcelable(this.TotalDuration, flags);
        dest.writeValue(CheckinDays);
        dest.writeValue(TotalFinishedLessonCount);
        // List elements are written with type tags, which is why the reader passes
        // ScenarioTaskSummary's class loader to rebuild them.
        dest.writeList(HistoryTasks);
    }

    public GetScenarioTaskSummaryResult() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; adding or moving a field in one method
     * without the other shifts every read after it.
     */
    protected GetScenarioTaskSummaryResult(Parcel in) {
        // The base-class fields come first in the stream, so super(in) must consume them before
        // any field of this class is read.
        super(in);
        long tmpDate = in.readLong();
        this.Date = tmpDate == -1 ? null : new Date(tmpDate);
        this.StreakCheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Checkin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TargetLessonCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.TotalSpeakSentences = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unchecked cast of whatever readSerializable returns; it holds only because writeToParcel
        // put a HashSet at this position.
        this.FinishedLessons = (HashSet<String>) in.readSerializable();
        this.TriedLessons = (HashSet<String>) in.readSerializable();
        this.TotalDuration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.CheckinDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalFinishedLessonCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList only adds to the list it is given, so a new ArrayList is made first, and the
        // field is never null after unparcelling.
        this.HistoryTasks = new ArrayList<ScenarioTaskSummary>();
        in.readList(this.HistoryTasks, ScenarioTaskSummary.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    /**
     * The platform finds this static field by name to rebuild instances, and newArray builds typed
     * arrays when arrays of this class are parcelled.
     */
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
