/*
 * Represents a tree of scenario lessons, read by Gson from lessonInfo and subLessons. Each node
 * holds one lesson's unit result and a list of child nodes of the same type. Parceling writes the
 * node's result and then its child list, and each child writes itself the same way, so a whole
 * tree is flattened and rebuilt recursively.
 */
package com.weldarix.qianfengapp.entity.base;

import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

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

    public void setPearsonScenarioRootLessonInfo(PearsonScenarioCourseUnitResult pearsonScenarioRootLessonInfo) {
        PearsonScenarioRootLessonInfo = pearsonScenarioRootLessonInfo;
    }

    public List<PearsonScenarioRootLessonInfo> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<PearsonScenarioRootLessonInfo> subLessons) {
        SubLessons = subLessons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(PearsonScenarioRootLessonInfo,flags);
        dest.writeList(SubLessons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public no-argument constructor for Gson and for building a node by hand.
     */
    public PearsonScenarioRootLessonInfo() {

    }

    protected PearsonScenarioRootLessonInfo(Parcel in) {
        PearsonScenarioRootLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // Children are appended into a new list, and each element is rebuilt through this class's
        // CREATOR, which repeats the read for every level of the tree.
        SubLessons = new ArrayList<PearsonScenarioRootLessonInfo>();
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

    @Override
    public String toString() {
        // Prints the children through their own toString, so the output nests as deep as the tree
        // goes.
        return "PearsonScenarioRootLessonInfo{" +
                "PearsonScenarioRootLessonInfo=" + PearsonScenarioRootLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
