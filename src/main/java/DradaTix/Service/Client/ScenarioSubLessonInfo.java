/*
 * Holds one lesson node and its child nodes, forming a tree that is filled from the JSON keys
 * "lessonInfo" and "subLessons" and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the two fields in the same order: the
 * lesson first, then the child list. Each child is written and rebuilt through this same class.
 */
package DradaTix.Service.Client;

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
        // Each child goes through its own writeToParcel, so the whole subtree is written into the
        // parcel.
        dest.writeList(this.SubLessons);
    }

    public ScenarioSubLessonInfo() {
    }

    protected ScenarioSubLessonInfo(Parcel in) {
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // readList adds entries to a list it is given rather than returning one, so the list has
        // to exist before the call.
        this.SubLessons = new ArrayList<ScenarioSubLessonInfo>();
        // Passing this class's loader lets the reader resolve each nested ScenarioSubLessonInfo
        // entry.
        in.readList(this.SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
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

    @Override
    public String toString() {
        // Printing the list calls toString on every child, so the text repeats recursively for the
        // whole subtree.
        return "ScenarioSubLessonInfo{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }
}
