/*
 * Holds one sub-lesson's score record, filled from JSON through the Gson key names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor work as a
 * pair: the constructor reads back exactly the fields the writer wrote, in the same order. CREATOR
 * hands the Parcel constructor to the framework.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubLessonScores implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private LessonType lessonType;
    @SerializedName("count")
    private Integer quizzesCount;
    @SerializedName("scores")
    private List<Integer> scoreList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LessonType getLessonType() {
        return lessonType;
    }

    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    public Integer getQuizzesCount() {
        return quizzesCount;
    }

    public void setQuizzesCount(Integer quizzesCount) {
        this.quizzesCount = quizzesCount;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null lesson type is written as -1 and any other value as its enum ordinal. The reader
        // turns -1 back into null and otherwise indexes LessonType.values(), so both sides rely on
        // the same enum declaration order.
        dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());
        dest.writeValue(this.quizzesCount);
        dest.writeList(this.scoreList);
    }

    public SubLessonScores() {
    }

    protected SubLessonScores(Parcel in) {
        this.id = in.readString();
        int tmpLessonType = in.readInt();
        this.lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        this.quizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is allocated here before readList fills it, so scoreList is non-null after
        // unparcelling.
        this.scoreList = new ArrayList<Integer>();
        in.readList(this.scoreList, Integer.class.getClassLoader());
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
