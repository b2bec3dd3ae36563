/*
 * Describes the scores for one sub-lesson: its id, its LessonType, how many quizzes it holds and a
 * list of scores, filled by Gson from the "id", "type", "count" and "scores" keys. In a Parcel,
 * the enum is stored as its ordinal with -1 standing for null. The count is stored as a boxed
 * value that may be null, and the scores as a generic list.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubLessonScores implements Parcelable {

    /**
     * 子课程id
     */
    @SerializedName("id")
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * 子课程类型
     */
    @SerializedName("type")
    private LessonType lessonType;

    public LessonType getLessonType() {
        return lessonType;
    }

    public void setLessonType(LessonType type) {
        lessonType = type;
    }

    /**
     * 题目数量
     */
    @SerializedName("count")
    private Integer QuizzesCount;

    /**
     * The count is boxed, so a missing "count" key stays null instead of becoming 0. Callers that
     * unbox it must handle null.
     */
    public Integer getQuizzesCount() {
        return QuizzesCount;
    }

    public void setQuizzesCount(Integer count) {
        QuizzesCount = count;
    }

    /**
     * 分数
     */
    @SerializedName("scores")
    private List<Integer> ScoreList;

    public List<Integer> getScoreList() {
        return ScoreList;
    }

    public void setScoreList(List<Integer> scores) {
        ScoreList = scores;
    }

    public SubLessonScores() {
    }

    protected SubLessonScores(Parcel in) {
        Id = in.readString();
        int tmpLessonType = in.readInt();
        // The ordinal indexes LessonType.values(), so writer and reader need the same constant
        // order. For example, a written 2 becomes the third constant, and -1 restores null.
        lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        QuizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created here before reading, so a ScoreList that was null when written comes
        // back as an empty list, not null.
        ScoreList = new ArrayList<Integer>();
        in.readList(ScoreList, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());
        dest.writeValue(this.QuizzesCount);
        dest.writeList(this.ScoreList);
    }

    public static final Parcelable.Creator<SubLessonScores> CREATOR = new Parcelable.Creator<SubLessonScores>() {
        @Override
        public SubLessonScores createFromParcel(Parcel source) {
            return new SubLessonScores(source);
        }

        @Override
        public SubLessonScores[] newArray(int size) {
            return new SubLessonScores[size];
        }
    };
}
