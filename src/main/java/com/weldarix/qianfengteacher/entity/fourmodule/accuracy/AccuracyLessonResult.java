/*
 * Holds a student's accuracy result for one scenario course unit: the unit result, its nested
 * sub-lessons and the root lesson it belongs to. Gson binds these from "lessonInfo", "subLessons"
 * and "rootLesson". It serves as the lessonResult inside each teacher summary entry. The Parcel
 * constructor and writeToParcel move the three fields in one fixed order: unit result, sub-lesson
 * list, root lesson.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLesson;
import com.weldarix.qianfengteacher.data.Client.SpeakingResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioRootLessonInfo;

import java.util.List;

public class AccuracyLessonResult extends SpeakingResult {

    @SerializedName("lessonInfo")
    private PearsonScenarioCourseUnitResult lessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;

    /**
     * The serialized key is "rootLesson" while the field and accessors say RootLessonInfo, so the
     * JSON must use the annotation's name.
     */
    @SerializedName("rootLesson")
    private PearsonScenarioRootLessonInfo RootLessonInfo;

    /**
     * Reads in the same order writeToParcel writes: unit result, then sub-lesson list, then root
     * lesson. Reordering either side shifts every later read.
     */
    protected AccuracyLessonResult(Parcel in) {
        lessonInfo = in.readParcelable(PearsonScenarioCourseUnitResult.class.getClassLoader());
        // The list's element count comes first in the Parcel, and each element is then rebuilt
        // through ScenarioSubLesson.CREATOR. A stored count of -1 yields a null list.
        SubLessons = in.createTypedArrayList(ScenarioSubLesson.CREATOR);
        RootLessonInfo = in.readParcelable(PearsonScenarioRootLessonInfo.class.getClassLoader());
    }

    public static final Creator<AccuracyLessonResult> CREATOR = new Creator<AccuracyLessonResult>() {
        @Override
        public AccuracyLessonResult createFromParcel(Parcel in) {
            return new AccuracyLessonResult(in);
        }

        @Override
        public AccuracyLessonResult[] newArray(int size) {
            return new AccuracyLessonResult[size];
        }
    };

    public PearsonScenarioCourseUnitResult getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(PearsonScenarioCourseUnitResult lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public List<ScenarioSubLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLesson> subLessons) {
        SubLessons = subLessons;
    }

    public PearsonScenarioRootLessonInfo getRootLessonInfo() {
        return RootLessonInfo;
    }

    public void setRootLessonInfo(PearsonScenarioRootLessonInfo rootLessonInfo) {
        RootLessonInfo = rootLessonInfo;
    }

    @Override
    public String toString() {
        // The nested toString calls print the whole tree, including every sub-lesson, so the
        // output grows with the size of the unit.
        return "AccuracyLessonResult{" +
                "lessonInfo=" + lessonInfo +
                ", SubLessons=" + SubLessons +
                ", RootLessonInfo=" + RootLessonInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(lessonInfo, i);
        parcel.writeTypedList(SubLessons);
        parcel.writeParcelable(RootLessonInfo, i);
    }
}
