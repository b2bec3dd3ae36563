/*
 * Represents a user's state in one lesson, filled from JSON through Gson's key names: lesson info,
 * per-sub-lesson and challenge scores, progress, counts, a finish flag and a last-update time. The
 * record is recursive, because subLessons holds further UserLesson objects, and the parcel code
 * carries that nesting through writeList and readList. writeToParcel and the Parcel constructor
 * must stay in step field by field. Adding, removing or reordering a field on only one side shifts
 * every later read. Apart from that pair, the class is plain getters and setters.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserLesson implements Parcelable {
    @SerializedName("info")
    private LessonAbstract lessonInfo;
    /**
     * Gson matches on the string, not the field name, so "leafScores" must stay as the JSON sends
     * it, while the field itself can be renamed.
     */
    @SerializedName("leafScores")
    private List<SubLessonScores> subLessonScores;
    @SerializedName("subChalScores")
    private List<Integer> challengeScores;
    @SerializedName("progress")
    private Integer progress;
    @SerializedName("score")
    private Integer score;
    @SerializedName("lastUpdate")
    private Date lastUpdate;

    /**
     * Each element is a full UserLesson, so a tree of lessons is parsed and parcelled recursively.
     */
    @SerializedName("subLesson")
    private List<UserLesson> subLessons;

    @SerializedName("correctCount")
    private Integer correctCount;
    @SerializedName("wrongCount")
    private Integer wrongCount;

    @SerializedName("isFinished")
    boolean isFinished;
    /**
     * Typed as String, unlike the Integer counts above it.
     */
    @SerializedName("userFinishCount")
    String userFinishCount;

    public String getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(String userFinishCount) {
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
        return lessonInfo;
    }

    public void setLessonInfo(LessonAbstract lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public List<SubLessonScores> getSubLessonScores() {
        return subLessonScores;
    }

    public void setSubLessonScores(List<SubLessonScores> subLessonScores) {
        this.subLessonScores = subLessonScores;
    }

    public List<Integer> getChallengeScores() {
        return challengeScores;
    }

    public void setChallengeScores(List<Integer> challengeScores) {
        this.challengeScores = challengeScores;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<UserLesson> getSubLessons() {
        return subLessons;
    }

    public void setSubLessons(List<UserLesson> subLessons) {
        this.subLessons = subLessons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order: info, sub-lesson scores, challenge scores,
        // progress, score, sub-lessons, finished flag, finish count, correct, wrong, last update.
        // The constructor reads them in exactly this order. writeValue keeps the nullable Integer
        // fields null across the parcel, and it boxes isFinished to a Boolean.
        dest.writeParcelable(this.lessonInfo, flags);
        dest.writeList(this.subLessonScores);
        dest.writeList(this.challengeScores);
        dest.writeValue(this.progress);
        dest.writeValue(this.score);
        dest.writeList(this.subLessons);
        dest.writeValue(this.isFinished);
        dest.writeString(this.userFinishCount);
        dest.writeValue(this.correctCount);
        dest.writeValue(this.wrongCount);
        // Date travels through Java serialization, which Date supports.
        dest.writeSerializable(this.lastUpdate);

    }

    public UserLesson() {
    }

    protected UserLesson(Parcel in) {
        // The class loaders passed here and to readList let the Parcel create LessonAbstract,
        // SubLessonScores and UserLesson instances.
        this.lessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        // Each list is allocated before its readList call, so all three lists are non-null after
        // unparcelling, even when nothing is read into them.
        this.subLessonScores = new ArrayList<SubLessonScores>();
        in.readList(this.subLessonScores, SubLessonScores.class.getClassLoader());
        this.challengeScores = new ArrayList<Integer>();
        in.readList(this.challengeScores, Integer.class.getClassLoader());
        this.progress = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subLessons = new ArrayList<UserLesson>();
        in.readList(this.subLessons, UserLesson.class.getClassLoader());
        // The boolean written through writeValue comes back as a Boolean object and is unboxed
        // into the primitive field.
        this.isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userFinishCount = in.readString();
        this.correctCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wrongCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastUpdate = (Date) in.readSerializable();

    }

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
        // Nested lessons and score lists print through their own toString, so a deep lesson tree
        // yields a long string.
        return "UserLesson{" +
                "LessonInfo=" + lessonInfo +
                ", SubLessonScores=" + subLessonScores +
                ", ChallengeScores=" + challengeScores +
                ", Progress=" + progress +
                ", Score=" + score +
                ", lastUpdate=" + lastUpdate +
                ", SubLessons=" + subLessons +
                ", correctCount=" + correctCount +
                ", wrongCount=" + wrongCount +
                ", isFinished=" + isFinished +
                ", userFinishCount='" + userFinishCount + '\'' +
                '}';
    }
}
