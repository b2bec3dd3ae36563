package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenario info plus its sub lessons and root lesson. The root uses the same ScenarioSubLessonInfo
 * type as each sub lesson.
 */
public class ListScenarioLessonsResult extends SpeakingResult
{
    /// <summary>
    ///Gets or sets the Scenario information.
    /// </summary>
    /// <value>
    /// The scenario information.
    /// </value>
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    /// <summary>
    ///Gets or sets the sub lessons related to a scenario lesson.
    /// </summary>
    /// <value>
    /// The sub lessons.
    /// </value>
    @SerializedName("subLessons")
    private List<ScenarioSubLessonInfo> SubLessons;

    /// <summary>
    ///Gets or sets the root lesson related to a scenario lesson.
    /// </summary>
    /// <value>
    /// The root lesson info.
    /// </value>
    @SerializedName("rootLesson")
    private ScenarioSubLessonInfo RootLessonInfo;

    @Override
    public String toString() {
        return "ListScenarioLessonsResult{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                ", RootLessonInfo=" + RootLessonInfo +
                '}';
    }

    public ScenarioLessonAbstract getScenarioLessonInfo()
    {
        return ScenarioLessonInfo;
    }

    /**
     * Sets the Scenario information.
     *
     * @param scenarioLessonInfo the new Scenario information
     */
    public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo)
    {
        this.ScenarioLessonInfo = scenarioLessonInfo;
    }

    /**
     * Gets the sub lessons.
     *
     * @return the sub lessons
     */
    public List<ScenarioSubLessonInfo> getSubLessons()
    {
        return SubLessons;
    }

    /**
     * Sets the sub lessons.
     *
     * @param subLessons the new sub lessons
     */
    public void setSubLessons(List<ScenarioSubLessonInfo> subLessons)
    {
        this.SubLessons = subLessons;
    }

    /**
     * Filled from the JSON key "rootLesson".
     */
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
        super.writeToParcel(dest, flags);
        // The order here is ScenarioLessonInfo, SubLessons, RootLessonInfo, and the constructor
        // reads them back in that order.
        dest.writeParcelable(this.ScenarioLessonInfo, flags);
        // Each element goes in with its own type, so any element that Parcel.writeValue supports
        // survives.
        dest.writeList(this.SubLessons);
        dest.writeParcelable(this.RootLessonInfo, flags);
    }

    public ListScenarioLessonsResult() {
    }

    /**
     * A null SubLessons written above reads back as an empty list. The two parcelables keep null
     * and keep their runtime class.
     */
    protected ListScenarioLessonsResult(Parcel in) {
        super(in);
        this.ScenarioLessonInfo =
                in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        this.SubLessons =
                new ArrayList<ScenarioSubLessonInfo>();
        in.readList(this.SubLessons,
                ScenarioSubLesson.class.getClassLoader());

        this.RootLessonInfo =
                in.readParcelable(ScenarioSubLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListScenarioLessonsResult> CREATOR =
            new Parcelable.Creator<ListScenarioLessonsResult>() {
        @Override
        public ListScenarioLessonsResult createFromParcel(Parcel source) {
            return new ListScenarioLessonsResult(source);
        }

        @Override
        public ListScenarioLessonsResult[] newArray(int size) {
            return new ListScenarioLessonsResult[size];
        }
    };
}
