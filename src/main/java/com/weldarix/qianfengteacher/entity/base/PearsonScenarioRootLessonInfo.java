/*
 * Represents one node of a lesson tree read by Gson. A node holds a course unit's info and scoring
 * plus a list of child nodes of the same type, so the tree can nest to any depth. Parceling writes
 * the unit info and then the child list, and writeList and readList recurse through this class's
 * own Parcel code to carry the whole tree.
 */
package com.weldarix.qianfengteacher.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLessonInfo;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioRootLessonInfo implements Parcelable {

    @SerializedName("lessonInfo")
    private PearsonScenarioCourseUnitResult PearsonScenarioRootLessonInfo;
    @SerializedName("subLessons")
    private List<PearsonScenarioRootLessonInfo> SubLessons;

    public PearsonScenarioCourseUnitResult getPearsonScenarioRootLessonInfo() {
        return PearsonScenarioRootLessonInfo;
    }

    public void setPearsonScenarioRootLessonInfo(PearsonScenarioCourseUnitResult ScenarioLessonInfo) {
        this.PearsonScenarioRootLessonInfo = ScenarioLessonInfo;
    }

    public List<PearsonScenarioRootLessonInfo> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<PearsonScenarioRootLessonInfo> SubLessons) {
        this.SubLessons = SubLessons;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: unit info first, then children.
        dest.writeParcelable(PearsonScenarioRootLessonInfo, flags);
        dest.writeList(SubLessons);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public PearsonScenarioRootLessonInfo(){
    }
    protected PearsonScenarioRootLessonInfo(Parcel in) {
        PearsonScenarioRootLessonInfo= in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // Children come back in a new list, so a null list reads back empty. Each child is rebuilt
        // through this class's CREATOR, found by the class name stored in the Parcel.
        SubLessons = new ArrayList<>();
        in.readList(SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Creator<PearsonScenarioRootLessonInfo> CREATOR = new Creator<PearsonScenarioRootLessonInfo>() {
        @Override
        public PearsonScenarioRootLessonInfo createFromParcel(Parcel in) {
            return new PearsonScenarioRootLessonInfo(in);
        }

        @Override
        public PearsonScenarioRootLessonInfo[] newArray(int size) {
            return new PearsonScenarioRootLessonInfo[size];
        }
    };

    /**
     * Children are printed through their own toString, so a deep tree gives a long string.
     */
    @Override
    public String toString() {
        return "PearsonScenarioRootLessonInfo{" +
                "PearsonScenarioRootLessonInfo=" + PearsonScenarioRootLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
