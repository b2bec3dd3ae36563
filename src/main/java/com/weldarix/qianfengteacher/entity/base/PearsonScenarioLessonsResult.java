/*
 * Gathers one scenario lesson's details from a response read by Gson: the lesson's own info, its
 * sub-lessons and the root lesson tree, on top of the fields of SpeakingResult. As a Parcelable it
 * writes the parent's data first and then these three fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.weldarix.qianfengteacher.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLesson;
import com.weldarix.qianfengteacher.data.Client.SpeakingResult;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioLessonsResult extends SpeakingResult {

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;
    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;
    @SerializedName("rootLesson")
    private PearsonScenarioRootLessonInfo RootLessonInfo;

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

    public void setScenarioLessonInfo(ScenarioLessonAbstract ScenarioLessonInfo) {
        this.ScenarioLessonInfo = ScenarioLessonInfo;
    }

    public List<ScenarioSubLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLesson> SubLessons) {
        this.SubLessons = SubLessons;
    }

    public PearsonScenarioRootLessonInfo getRootLessonInfo() {
        return RootLessonInfo;
    }

    public void setRootLessonInfo(PearsonScenarioRootLessonInfo RootLessonInfo) {
        this.RootLessonInfo = RootLessonInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name with the object, so a null lesson info or root
        // info reads back as null.
        dest.writeParcelable(ScenarioLessonInfo, flags);
        // writeList tags each element with its type, and the reader rebuilds them with
        // ScenarioSubLesson's class loader.
        dest.writeList(SubLessons);
        dest.writeParcelable(RootLessonInfo, flags);
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON.
     */
    public PearsonScenarioLessonsResult() {
    }

    protected PearsonScenarioLessonsResult(Parcel in) {
        super(in);
        ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // readList fills a fresh list. SubLessons is therefore never null after unparceling: a
        // list that was null when written comes back empty, because its stored size of -1 adds no
        // elements.
        SubLessons = new ArrayList<>();
        in.readList(SubLessons, ScenarioSubLesson.class.getClassLoader());
        RootLessonInfo = in.readParcelable(PearsonScenarioRootLessonInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PearsonScenarioLessonsResult> CREATOR = new Parcelable.Creator<PearsonScenarioLessonsResult>() {
        @Override
        public PearsonScenarioLessonsResult createFromParcel(Parcel in) {
            return new PearsonScenarioLessonsResult(in);
        }

        @Override
        public PearsonScenarioLessonsResult[] newArray(int size) {
            return new PearsonScenarioLessonsResult[size];
        }
    };
}
