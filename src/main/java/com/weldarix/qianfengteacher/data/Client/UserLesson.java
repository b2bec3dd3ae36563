/*
 * Holds one lesson's user-side results: the lesson summary, leaf and challenge scores, progress,
 * score, correct and wrong counts, a finished flag, and child lessons of the same type, so results
 * nest as a tree. Gson fills the fields from the @SerializedName keys, and writeToParcel together
 * with the Parcel constructor moves a whole tree between Android components. Both must keep one
 * field order, since a Parcel is read back strictly in the order it was written.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserLesson implements Parcelable {
    @Override
    public String toString() {
        return "UserLesson{" +
                "LessonInfo=" + LessonInfo +
                ", SubLessonScores=" + SubLessonScores +
                ", ChallengeScores=" + ChallengeScores +
                ", Progress=" + Progress +
                ", Score=" + Score +
                ", SubLessons=" + SubLessons +
                ", correctCount=" + correctCount +
                ", wrongCount=" + wrongCount +
                ", isFinished=" + isFinished +
                '}';
    }

    /**
     * Mapped from the JSON key "info"; it is written to the parcel as a nested Parcelable, so its
     * type must stay Parcelable.
     */
    @SerializedName("info")
    private DradaTix.Service.Client.ScenarioLessonAbstract LessonInfo;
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

    /**
     * Boxed Integer, so a missing "correctCount" or "wrongCount" key stays null instead of 0, and
     * writeValue/readValue carry that null through a parcel.
     */
    @SerializedName("correctCount")
    private Integer correctCount;
    @SerializedName("wrongCount")
    private Integer wrongCount;
    public DradaTix.Service.Client.ScenarioLessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(DradaTix.Service.Client.ScenarioLessonAbstract lessonInfo) {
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

    @SerializedName("leafScores")
    private List<SubLessonScores> SubLessonScores;

    @SerializedName("subChalScores")
    private List<Integer> ChallengeScores;

    @SerializedName("progress")
    private Integer Progress;

    @SerializedName("score")
    private Integer Score;

    /**
     * Each entry is itself a UserLesson, so writeList recurses into each child's writeToParcel and
     * nested lessons may go to any depth.
     */
    @SerializedName("subLesson")
    private List<UserLesson> SubLessons;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is LessonInfo, the two score lists, Progress, Score, SubLessons, isFinished,
        // correctCount, wrongCount; the Parcel constructor reads in exactly this order, so a new
        // field must go at the same spot in both.
        dest.writeParcelable(this.LessonInfo, flags);
        dest.writeList(this.SubLessonScores);
        dest.writeList(this.ChallengeScores);
        dest.writeValue(this.Progress);
        dest.writeValue(this.Score);
        dest.writeList(this.SubLessons);
        dest.writeValue(isFinished);
        dest.writeValue(this.correctCount);
        dest.writeValue(this.wrongCount);
    }

    public UserLesson() {
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel; each list is created as a fresh
     * ArrayList before readList fills it, so all three lists are non-null after unparceling.
     */
    protected UserLesson(Parcel in) {
        this.LessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        this.SubLessonScores = new ArrayList<SubLessonScores>();
        in.readList(this.SubLessonScores, SubLessonScores.class.getClassLoader());
        this.ChallengeScores = new ArrayList<Integer>();
        in.readList(this.ChallengeScores, Integer.class.getClassLoader());
        this.Progress = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SubLessons = new ArrayList<UserLesson>();
        in.readList(this.SubLessons, UserLesson.class.getClassLoader());
        isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.correctCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wrongCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild UserLesson instances, including each
     * nested sub-lesson read by readList.
     */
    public static final Creator<UserLesson> CREATOR = new Creator<UserLesson>() {
        @Override
        public UserLesson createFromParcel(Parcel source) {
            return new UserLesson(source);
        }

        @Override
        public UserLesson[] newArray(int size) {
            return new UserLesson[size];
        }
    };

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    /**
     * Package-private, unlike the other fields; its JSON key is "isFinished", and it defaults to
     * false when absent.
     */
    @SerializedName("isFinished")
    boolean isFinished;

    @Override
    public int describeContents() {
        return 0;
    }
}
