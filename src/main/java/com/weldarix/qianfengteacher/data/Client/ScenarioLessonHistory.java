/*
 * Pairs a lesson with its last update time and best score, filled by Gson from the lesson,
 * updateTime and bestScore keys. For Parcel transport it writes the lesson, the time as epoch
 * milliseconds and the score, and the Parcel constructor reads the same three in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScenarioLessonHistory implements Parcelable {

    @SerializedName("lesson")
    private ScenarioLessonAbstract Lesson;

    @SerializedName("updateTime")
    private Date UpdateTime;

    @SerializedName("bestScore")
    private Integer BestScore;

    public void setLesson(ScenarioLessonAbstract Lesson) { this.Lesson = Lesson;}

    public ScenarioLessonAbstract getLesson() { return Lesson;}
    public void setUpdateTime(Date UpdateTime) { this.UpdateTime = UpdateTime;}
    public Date getUpdateTime() { return UpdateTime;}
    public void setBestScore(Integer BestScore) { this.BestScore = BestScore;}
    public Integer getBestScore() { return BestScore;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name, so a ScenarioLesson stored here is read
        // back as a ScenarioLesson, not just its abstract part.
        dest.writeParcelable(this.Lesson, flags);
        // A null UpdateTime is sent as -1 and turned back into null on read; any other value is a
        // millisecond count that rebuilds an equal Date.
        dest.writeLong(this.UpdateTime != null ? this.UpdateTime.getTime() : -1);
        dest.writeValue(this.BestScore);
    }

    public ScenarioLessonHistory() {
    }

    protected ScenarioLessonHistory(Parcel in) {
        this.Lesson = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        long tmpUpdateTime = in.readLong();
        this.UpdateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.BestScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ScenarioLessonHistory> CREATOR = new Creator<ScenarioLessonHistory>() {
        @Override
        public ScenarioLessonHistory createFromParcel(Parcel source) {
            return new ScenarioLessonHistory(source);
        }

        @Override
        public ScenarioLessonHistory[] newArray(int size) {
            return new ScenarioLessonHistory[size];
        }
    };
}
