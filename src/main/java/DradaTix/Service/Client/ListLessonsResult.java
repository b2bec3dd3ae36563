/*
 * Carries a lesson-list response: the lesson's own record, its per-user sub-lessons and a list of
 * challenge scores. Gson reads these from the "lessonInfo", "subLessons" and "subChalScores" keys,
 * on top of the SpeakingResult fields. The class is Parcelable: it writes the SpeakingResult part
 * first and then the three fields in a fixed order, which the Parcel constructor repeats.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListLessonsResult extends SpeakingResult {
    /// <summary>
    ///Gets or sets the information.
    /// </summary>
    /// <value>
    /// The information.
    /// </value>
    @SerializedName("lessonInfo")
    private LessonAbstract Info;

    /// <summary>
    ///Gets or sets the sub lessons.
    /// </summary>
    /// <value>
    /// The sub lessons.
    /// </value>
    @SerializedName("subLessons")
    private List<UserLesson> SubLessons;

    @SerializedName("subChalScores")
    private List<Integer> ChallengeScores;

    public LessonAbstract getInfo() {
        return Info;
    }

    public void setInfo(LessonAbstract info) {
        Info = info;
    }

    public List<UserLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<UserLesson> subLessons) {
        SubLessons = subLessons;
    }

    public List<Integer> getChallengeScores() {
        return ChallengeScores;
    }

    public void setChallengeScores(List<Integer> challengeScores) {
        ChallengeScores = challengeScores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name, so a Lesson stored in Info is rebuilt
        // by Lesson.CREATOR when readParcelable runs, not as a plain LessonAbstract.
        dest.writeParcelable(this.Info, flags);
        dest.writeTypedList(this.SubLessons);
        dest.writeList(this.ChallengeScores);
    }

    public ListLessonsResult() {
    }

    protected ListLessonsResult(Parcel in) {
        super(in);
        this.Info = in.readParcelable(LessonAbstract.class.getClassLoader());
        this.SubLessons = in.createTypedArrayList(UserLesson.CREATOR);
        // readList fills an existing list instead of returning one, so the list is created first.
        // As a result, a null list written by writeList comes back empty, not null, unlike
        // SubLessons, which createTypedArrayList returns as null.
        this.ChallengeScores = new ArrayList<Integer>();
        in.readList(this.ChallengeScores, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListLessonsResult> CREATOR = new Parcelable.Creator<ListLessonsResult>() {
        @Override
        public ListLessonsResult createFromParcel(Parcel source) {
            return new ListLessonsResult(source);
        }

        @Override
        public ListLessonsResult[] newArray(int size) {
            return new ListLessonsResult[size];
        }
    };

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "ListLessonsResult{" +
                "Info=" + Info +
                ", SubLessons=" + SubLessons +
                ", ChallengeScores=" + ChallengeScores +
                '}';
    }
}
