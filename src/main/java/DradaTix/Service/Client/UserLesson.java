/*
 * Holds one user's record for a lesson as read from JSON. It stores right and wrong answer counts,
 * progress and score, the lesson summary, sub-lesson and challenge scores, a finished flag, a
 * finish count, the last update time and nested UserLesson records for sub-lessons, so records
 * form a tree. It is Parcelable so the whole tree can be passed between Android components.
 * writeToParcel and the Parcel constructor must move the fields in exactly the same order, and
 * nested children go through that same pair recursively.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserLesson implements Parcelable {
    @SerializedName("correctCount")
    private Integer correctCount;
    @SerializedName("wrongCount")
    private Integer wrongCount;
    @SerializedName("info")
    private LessonAbstract LessonInfo;
    @SerializedName("leafScores")
    private List<SubLessonScores> SubLessonScores;
    @SerializedName("subChalScores")
    private List<Integer> ChallengeScores;
    @SerializedName("progress")
    private Integer Progress;
    @SerializedName("score")
    private Integer Score;
    /**
     * Children of this same type, so a UserLesson can nest to any depth; parcelling walks them
     * through writeList and readList.
     */
    @SerializedName("subLesson")
    private List<UserLesson> SubLessons;

    @SerializedName("lastUpdate")
    private Date lastUpdate;

    /**
     * Primitive, so it is false when absent or never set; writeValue boxes it and the Parcel
     * constructor unboxes it again.
     */
    @SerializedName("isFinished")
    boolean isFinished;

    @SerializedName("userFinishCount")
    Integer userFinishCount;

    public Integer getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(Integer userFinishCount) {
        this.userFinishCount = userFinishCount;
    }


    public Integer getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(Integer correctCount) {
        this.correctCount = correctCount;
    }

    public Integer getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(Integer wrongCount) {
        this.wrongCount = wrongCount;
    }

    public LessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(LessonAbstract lessonInfo) {
        LessonInfo = lessonInfo;
    }

    public List<SubLessonScores> getSubLessonScores() {
        return SubLessonScores;
    }

    public void setSubLessonScores(List<SubLessonScores> subLessonScores) {
        SubLessonScores = subLessonScores;
    }

    public List<Integer> getChallengeScores() {
        return ChallengeScores;
    }

    public void setChallengeScores(List<Integer> challengeScores) {
        ChallengeScores = challengeScores;
    }

    public Integer getProgress() {
        return Progress;
    }

    public void setProgress(Integer progress) {
        Progress = progress;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public List<UserLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<UserLesson> subLessons) {
        SubLessons = subLessons;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the Parcel constructor reads the same eleven values
        // in the same sequence, so adding, removing or reordering a field needs the matching
        // change there, or every later value lands in the wrong field.
        dest.writeParcelable(this.LessonInfo, flags);
        dest.writeList(this.SubLessonScores);
        dest.writeList(this.ChallengeScores);
        // writeValue tags each boxed Integer with its type, so a null Progress, Score or count
        // comes back as null rather than 0.
        dest.writeValue(this.Progress);
        dest.writeValue(this.Score);
        dest.writeList(this.SubLessons);
        dest.writeValue(this.isFinished);
        dest.writeValue(this.userFinishCount);
        dest.writeValue(this.correctCount);
        dest.writeValue(this.wrongCount);
        // Date is Serializable, so the timestamp travels by Java serialization, and a null date
        // reads back as null.
        dest.writeSerializable(this.lastUpdate);
    }

    public UserLesson() {
    }

    protected UserLesson(Parcel in) {
        this.LessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        // Each list field gets a fresh ArrayList before readList fills it, so all three lists are
        // non-null after unparcelling.
        this.SubLessonScores = new ArrayList<DradaTix.Service.Client.SubLessonScores>();
        in.readList(this.SubLessonScores, DradaTix.Service.Client.SubLessonScores.class.getClassLoader());
        this.ChallengeScores = new ArrayList<Integer>();
        in.readList(this.ChallengeScores, Integer.class.getClassLoader());
        this.Progress = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SubLessons = new ArrayList<UserLesson>();
        // UserLesson's class loader lets the nested children be resolved to this class's CREATOR.
        in.readList(this.SubLessons, DradaTix.Service.Client.UserLesson.class.getClassLoader());
        // The cast unboxes into the primitive field; the stored value is never null because
        // writeToParcel boxed a primitive boolean.
        this.isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userFinishCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.correctCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wrongCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastUpdate = (Date) in.readSerializable();
    }

    /**
     * Android uses this creator to rebuild single instances and typed arrays, including the nested
     * children read in the constructor.
     */
    public static final Parcelable.Creator<UserLesson> CREATOR = new Parcelable.Creator<UserLesson>() {
        @Override
        public UserLesson createFromParcel(Parcel source) {
            return new UserLesson(source);
        }

        @Override
        public UserLesson[] newArray(int size) {
            return new UserLesson[size];
        }
    };

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    @Override
    public String toString() {
        return "UserLesson{" +
                "LessonInfo=" + LessonInfo +
                ", SubLessonScores=" + SubLessonScores +
                ", ChallengeScores=" + ChallengeScores +
                ", Progress=" + Progress +
                ", Score=" + Score +
                ", lastUpdate=" + lastUpdate +
                ", SubLessons=" + SubLessons +
                ", correctCount=" + correctCount +
                ", wrongCount=" + wrongCount +
                ", isFinished=" + isFinished +
                ", userFinishCount='" + userFinishCount + '\'' +
                '}';
    }
}
