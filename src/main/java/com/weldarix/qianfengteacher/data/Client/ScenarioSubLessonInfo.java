/*
 * Holds one lesson abstract together with a list of nested ScenarioSubLessonInfo nodes, so Gson
 * can build a tree from the lessonInfo and subLessons keys. The same tree can also pass between
 * Android components as a Parcelable. writeToParcel writes the lesson and then the list. The
 * Parcel constructor reads them back in that order and rebuilds each child through this class's
 * CREATOR.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioSubLessonInfo implements Parcelable {
    protected ScenarioSubLessonInfo(Parcel in){
        ScenarioLessonInfo=in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        SubLessons=new ArrayList<>();
        // Children are read into a fresh list with this class's loader, because each element is
        // itself a ScenarioSubLessonInfo. A list that writeList wrote as null therefore comes back
        // empty here, not null.
        in.readList(SubLessons,ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Creator<ScenarioSubLessonInfo> CREATOR=new Creator<ScenarioSubLessonInfo>(){

        @Override
        public ScenarioSubLessonInfo createFromParcel(Parcel parcel) {
            return new ScenarioSubLessonInfo(parcel);
        }

        @Override
        public ScenarioSubLessonInfo[] newArray(int i) {
            return new ScenarioSubLessonInfo[i];
        }
    };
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

    public ScenarioSubLessonInfo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(ScenarioLessonInfo,i);
        parcel.writeList(SubLessons);
    }

    @Override
    public String toString() {
        return "ScenarioSubLessonInfo{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
