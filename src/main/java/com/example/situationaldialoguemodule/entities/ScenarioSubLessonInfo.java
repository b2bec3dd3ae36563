/*
 * Gson model for a lesson tree: each node holds its own ScenarioLessonAbstract info and a list of
 * child nodes of this same type, so nesting can go to any depth. Parcelling recurses through
 * writeList, which writes each child in turn. The Parcel constructor rebuilds the children using
 * this class's class loader.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioSubLessonInfo implements Parcelable {

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioSubLessonInfo> SubLessons;

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }

    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
        ScenarioLessonInfo = scenarioLessonInfo;
    }

    public List<ScenarioSubLessonInfo> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<ScenarioSubLessonInfo> subLessons) {
        SubLessons = subLessons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // writeList records each element's class name along with its data, so a child list nested
        // several levels deep is written node by node, depth first.
        dest.writeList(this.SubLessons);
    }

    public ScenarioSubLessonInfo() {
    }

    protected ScenarioSubLessonInfo(Parcel in) {
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // The list is created before readList fills it, so after a round trip SubLessons is a
        // non-null ArrayList, empty for a leaf.
        this.SubLessons = new ArrayList<ScenarioSubLessonInfo>();
        in.readList(this.SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "ScenarioSubLessonInfo{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }

    public static final Parcelable.Creator<ScenarioSubLessonInfo> CREATOR = new Parcelable.Creator<ScenarioSubLessonInfo>() {
        @Override
        public ScenarioSubLessonInfo createFromParcel(Parcel source) {
            return new ScenarioSubLessonInfo(source);
        }

        @Override
        public ScenarioSubLessonInfo[] newArray(int size) {
            return new ScenarioSubLessonInfo[size];
        }
    };
}
