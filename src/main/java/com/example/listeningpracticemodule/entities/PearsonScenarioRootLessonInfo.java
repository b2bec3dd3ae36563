/*
 * A recursive lesson tree node. Each node holds one PearsonScenarioCourseUnitResult with the
 * lesson's result data, plus a list of child nodes of the same type. When parcelled, a node writes
 * its lesson info and then its child list. readList recreates each child with this class's
 * CREATOR, so the full tree is written and restored depth-first.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioRootLessonInfo implements Parcelable {
    /**
     * This field has the same simple name as the class. Where the name stands alone in an
     * expression inside the class, Java resolves it to this field, not the type.
     */
    @SerializedName("lessonInfo")
    private PearsonScenarioCourseUnitResult PearsonScenarioRootLessonInfo;
    /**
     * Child nodes. After unparcelling this is never null; a node with no children gets an empty
     * list.
     */
    @SerializedName("subLessons")
    private List<PearsonScenarioRootLessonInfo> SubLessons;

    public PearsonScenarioRootLessonInfo() {
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Node data comes before children. Recursion depth during parcelling equals the depth of
        // the tree.
        dest.writeParcelable(this.PearsonScenarioRootLessonInfo, flags);
        dest.writeList(this.SubLessons);
    }

    protected PearsonScenarioRootLessonInfo(Parcel in) {
        // The loader lets readParcelable find the concrete class whose name was recorded in the
        // stream.
        this.PearsonScenarioRootLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        this.SubLessons = new ArrayList<PearsonScenarioRootLessonInfo>();
        in.readList(this.SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Creator<PearsonScenarioRootLessonInfo> CREATOR = new Creator<PearsonScenarioRootLessonInfo>() {
        @Override
        public PearsonScenarioRootLessonInfo createFromParcel(Parcel source) {
            return new PearsonScenarioRootLessonInfo(source);
        }

        @Override
        public PearsonScenarioRootLessonInfo[] newArray(int size) {
            return new PearsonScenarioRootLessonInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PearsonScenarioRootLessonInfo{" +
                "PearsonScenarioRootLessonInfo=" + PearsonScenarioRootLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
