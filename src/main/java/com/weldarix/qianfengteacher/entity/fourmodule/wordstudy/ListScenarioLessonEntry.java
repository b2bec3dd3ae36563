/*
 * Holds one scenario-lesson listing: the lesson summary, its sub-lessons and the root lesson
 * record, bound from the JSON keys lessonInfo, subLessons and rootLesson. In a Parcel it is laid
 * out as two nested Parcelables around a typed list. The constructor must read them in the same
 * order writeToParcel writes them.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wordstudy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLesson;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLessonInfo;

import java.util.List;

public class ListScenarioLessonEntry implements Parcelable {

    public static final Creator<ListScenarioLessonEntry> CREATOR = new Creator<ListScenarioLessonEntry>() {
        @Override
        public ListScenarioLessonEntry createFromParcel(Parcel in) {
            return new ListScenarioLessonEntry(in);
        }

        @Override
        public ListScenarioLessonEntry[] newArray(int size) {
            return new ListScenarioLessonEntry[size];
        }
    };

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioSubLesson> SubLessons;

    @SerializedName("rootLesson")
    private ScenarioSubLessonInfo RootLessonInfo;

    protected ListScenarioLessonEntry(Parcel in) {
        // readParcelable needs the nested type's class loader to find its CREATOR; a null written
        // by writeParcelable comes back as null.
        ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing subLessons stays null instead of becoming an empty list.
        SubLessons         = in.createTypedArrayList(ScenarioSubLesson.CREATOR);
        RootLessonInfo     = in.readParcelable(ScenarioSubLessonInfo.class.getClassLoader());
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ScenarioLessonInfo, flags);
        dest.writeTypedList(SubLessons);
        dest.writeParcelable(RootLessonInfo, flags);
    }
}
