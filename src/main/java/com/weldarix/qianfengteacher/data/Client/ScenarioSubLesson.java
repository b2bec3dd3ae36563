/*
 * Groups a lesson's own info with its list of sub-lessons, a finished flag and per-leaf scores.
 * Gson fills the first two from the keys lessonInfo and subLessons, and the last two from their
 * field names. For Parcel transport it writes and reads four parts in a fixed order. It reuses
 * ScenarioLessonAbstract's static leaf score helpers, so both classes share one leaf layout.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioSubLesson implements Parcelable {

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioLessonAbstract> SubLessons;

    /**
     * Has no annotation, so Gson reads it from the key isFinished; toString shows neither this
     * flag nor leafScores.
     */
    private boolean isFinished;

    private List<ScenarioLessonAbstract.LeafScoreData> leafScores;

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioLessonAbstract> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioLessonAbstract> subLessons) {
        SubLessons = subLessons;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }


    public List<ScenarioLessonAbstract.LeafScoreData> getLeafScores() {
        return leafScores;
    }

    public void setLeafScores(List<ScenarioLessonAbstract.LeafScoreData> leafScores) {
        this.leafScores = leafScores;
    }

    @Override
    public String toString() {
        return "ScenarioSubLesson{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is the lesson info, then the sub-lesson list, the finished flag and the leaf
        // scores, and the constructor reads the same four in this order.
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        dest.writeTypedList(this.SubLessons);
        dest.writeByte(this.isFinished ? (byte) 1 : (byte) 0);
        ScenarioLessonAbstract.writeLeafScores(dest, this.leafScores);
    }

    public ScenarioSubLesson() {
    }

    protected ScenarioSubLesson(Parcel in) {
        // readParcelable picks the class from the name that writeParcelable stored, so the info
        // comes back as a ScenarioLesson if one was written.
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // Each sub-lesson is rebuilt through ScenarioLessonAbstract.CREATOR, so after the parcel
        // the list holds plain ScenarioLessonAbstract objects.
        this.SubLessons = in.createTypedArrayList(ScenarioLessonAbstract.CREATOR);
        // Any non-zero byte counts as finished, matching the 1 written for true.
        this.isFinished = in.readByte() != 0;
        this.leafScores = ScenarioLessonAbstract.readLeafScores(in);
    }

    public static final Parcelable.Creator<ScenarioSubLesson> CREATOR = new Parcelable.Creator<ScenarioSubLesson>() {
        @Override
        public ScenarioSubLesson createFromParcel(Parcel source) {
            return new ScenarioSubLesson(source);
        }

        @Override
        public ScenarioSubLesson[] newArray(int size) {
            return new ScenarioSubLesson[size];
        }
    };
}
