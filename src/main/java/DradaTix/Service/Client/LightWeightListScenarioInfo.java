package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a scenario's lesson info, sub lessons and root lesson, under the JSON keys "lessonInfo",
 * "subLessons" and "rootLesson".
 */
public class LightWeightListScenarioInfo extends SpeakingResult
{
    /// <summary>
    ///Gets or sets LessonInfo, necessary fields of a scenario.
    /// </summary>
    /// <value>
    ///LessonInfo contains necessary fields of a scenario.
    /// </value>
    @SerializedName("lessonInfo")
    private ScenarioLessonInfoData lessonInfo;

    /// <summary>
    ///Gets or sets Sub Lessons of a scenario.
    /// </summary>
    @SerializedName("subLessons")
    private List<ScenarioSubLessonsData> subLessons;

    /// <summary>
    ///Gets or sets Root Lesson of a scenario.
    /// </summary>
    @SerializedName("rootLesson")
    private ScenarioRootLessonData rootLesson;

    @Override
    public String toString() {
        return "LightWeightListScenarioInfo{" +
                "lessonInfo=" + lessonInfo +
                ", subLessons=" + subLessons +
                ", rootLesson=" + rootLesson +
                '}';
    }

    public ScenarioLessonInfoData getLessonInfo()
    {
        return lessonInfo;
    }

    /**
     * Sets the lesson info.
     *
     * @param lessonInfo the new lesson info
     */
    public void setLessonInfo(ScenarioLessonInfoData lessonInfo)
    {
        this.lessonInfo = lessonInfo;
    }

    /**
     * Gets the sub lessons.
     *
     * @return the sub lessons
     */
    public List<ScenarioSubLessonsData> getSubLessons()
    {
        return subLessons;
    }

    /**
     * Sets the sub lessons.
     *
     * @param subLessons the new sub lessons
     */
    public void setSubLessons(List<ScenarioSubLessonsData> subLessons)
    {
        this.subLessons = subLessons;
    }

    /**
     * Gets the root lesson.
     *
     * @return the root lesson
     */
    public ScenarioRootLessonData getRootLesson()
    {
        return rootLesson;
    }

    /**
     * Sets the root lesson.
     *
     * @param rootLesson the new root lesson
     */
    public void setRootLesson(ScenarioRootLessonData rootLesson)
    {
        this.rootLesson = rootLesson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each object's class name, so a subclass instance comes back as
        // that subclass. A null value comes back as null.
        dest.writeParcelable(this.lessonInfo, flags);
        // writeList writes each element together with its type, so elements must be Parcelable or
        // another type that Parcel.writeValue accepts.
        dest.writeList(this.subLessons);
        dest.writeParcelable(this.rootLesson, flags);
    }

    public LightWeightListScenarioInfo() {
    }

    /**
     * Reads lessonInfo, subLessons and rootLesson in that order. A null list written by writeList
     * reads back here as an empty list, never null.
     */
    protected LightWeightListScenarioInfo(Parcel in) {
        super(in);
        this.lessonInfo = in.readParcelable(ScenarioLessonInfoData.class.getClassLoader());
        this.subLessons = new ArrayList<ScenarioSubLessonsData>();
        in.readList(this.subLessons, ScenarioSubLesson.class.getClassLoader());
        this.rootLesson = in.readParcelable(ScenarioRootLessonData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LightWeightListScenarioInfo> CREATOR = new Parcelable.Creator<LightWeightListScenarioInfo>() {
        @Override
        public LightWeightListScenarioInfo createFromParcel(Parcel source) {
            return new LightWeightListScenarioInfo(source);
        }

        @Override
        public LightWeightListScenarioInfo[] newArray(int size) {
            return new LightWeightListScenarioInfo[size];
        }
    };
}
