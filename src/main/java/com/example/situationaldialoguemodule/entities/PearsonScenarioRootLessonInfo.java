/*
 * Models a node in a lesson tree: one unit result plus a list of child nodes of this same type.
 * Gson can therefore build nested trees from repeated lessonInfo and subLessons keys. Parcelling
 * is recursive too: writeToParcel writes the node's result and then the child list, whose elements
 * parcel themselves in turn. The parcel constructor reads both parts back in that order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PearsonScenarioRootLessonInfo  implements Parcelable {

    /**
     * This field shares the class's name. Inside this class, the bare name in an expression means
     * this field; as a type or after new, it means the class.
     */
    @SerializedName(value = "lessonInfo")
    private PearsonScenarioCourseUnitResult PearsonScenarioRootLessonInfo;

    @SerializedName(value = "subLessons")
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.PearsonScenarioRootLessonInfo, flags);
        // Each child is written by writeList together with its class name, so grandchildren follow
        // recursively inside the same parcel.
        dest.writeList(this.SubLessons);

    }

    public PearsonScenarioRootLessonInfo() {
    }

    protected PearsonScenarioRootLessonInfo(Parcel in) {
        // Reads the node's result first and then the children, matching writeToParcel.
        this.PearsonScenarioRootLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // Created fresh because readList appends into the given list; a null child list is read
        // back as empty.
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
