/*
 * Result of listing a scenario lesson: Gson fills the scenario lesson summary, its sub-lessons and
 * the root lesson from lessonInfo, subLessons and rootLesson. Parcel support sits on top of
 * SpeakingResult. writeToParcel appends the three fields after the superclass part, and the Parcel
 * constructor reads them back in the same order. A change to one side needs the same change to the
 * other.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListScenarioLessonsResult extends SpeakingResult {

    // 情景课程
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    // 子课程
    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;

    // 根课程
    @SerializedName("rootLesson")
    private ScenarioSubLessonInfo RootLessonInfo;

    @Override
    public String toString() {
        return "ListScenarioLessonsResult{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                ", RootLessonInfo=" + RootLessonInfo +
                '}';
    }

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioSubLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLesson> subLessons) {
        SubLessons = subLessons;
    }

    public ScenarioSubLessonInfo getRootLessonInfo() {
        return RootLessonInfo;
    }

    public void setRootLessonInfo(ScenarioSubLessonInfo rootLessonInfo) {
        RootLessonInfo = rootLessonInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // writeList writes each element with its type tag, so ScenarioSubLesson items are read
        // back with readList rather than through a CREATOR; a null list comes back as an empty
        // ArrayList.
        dest.writeList(this.SubLessons);
        dest.writeParcelable(this.RootLessonInfo, flags);
    }

    public static final Creator<ListScenarioLessonsResult> CREATOR = new Creator<ListScenarioLessonsResult>() {
        @Override
        public ListScenarioLessonsResult createFromParcel(Parcel in) {
            return new ListScenarioLessonsResult(in);
        }

        @Override
        public ListScenarioLessonsResult[] newArray(int size) {
            return new ListScenarioLessonsResult[size];
        }
    };

    public ListScenarioLessonsResult() {
    }

    protected ListScenarioLessonsResult(Parcel in) {
        super(in);
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // readList appends into a list supplied by the caller, hence the fresh ArrayList; the
        // class loader lets the Parcelable elements be found by their written class names.
        this.SubLessons = new ArrayList<ScenarioSubLesson>();
        in.readList(this.SubLessons, ScenarioSubLesson.class.getClassLoader());
        this.RootLessonInfo = in.readParcelable(ScenarioSubLessonInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
