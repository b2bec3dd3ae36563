package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds scores and two lists to LessonAbstract. The JSON key "learningItem" fills the list exposed
 * as getScenarioLessonLearningItemList.
 */
public class Lesson extends LessonAbstract
{
    /// <summary>
    ///Gets or sets the average score.
    /// </summary>
    /// <value>
    /// The average score.
    /// </value>
    @SerializedName("averageScore")
    private int averageScore;

    /// <summary>
    ///Gets or sets the practiced average score.
    /// </summary>
    /// <value>
    /// The practiced average score.
    /// </value>
    @SerializedName("practicedAverageScore")
    private int practicedAverageScore;

    /// <summary>
    ///Gets or sets the sum of point values for the lesson.
    /// </summary>
    /// <value>
    /// The point value sum of the lesson.
    /// </value>
    @SerializedName("pointValueSum")
    private int pointValueSum;

    /// <summary>
    ///Gets or sets the completion degree.
    /// </summary>
    /// <value>
    /// The completion degree.
    /// </value>
    @SerializedName("completionDegree")
    private int completionDegree;

    /// <summary>
    ///Gets or sets the speak quizzes.
    /// </summary>
    /// <value>
    /// The speak quizzes.
    /// </value>
    @SerializedName("quizzes")
    private List<SpeakQuizBase> QuizzesList;

    /// <summary>
    ///Gets or sets the scenario lesson related learning items.
    /// </summary>
    /// <value>
    /// The scenario lesson learning item.
    /// </value>
    @SerializedName("learningItem")
    private List<ScenarioLessonLearningItem> LearningItemList;

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getPracticedAverageScore() {
        return practicedAverageScore;
    }

    public void setPracticedAverageScore(int practicedAverageScore) {
        this.practicedAverageScore = practicedAverageScore;
    }

    public int getPointValueSum() {
        return pointValueSum;
    }

    public void setPointValueSum(int pointValueSum) {
        this.pointValueSum = pointValueSum;
    }

    public int getCompletionDegree() {
        return completionDegree;
    }

    public void setCompletionDegree(int completionDegree) {
        this.completionDegree = completionDegree;
    }

    public List<SpeakQuizBase> getQuizzesList() {
        return QuizzesList;
    }

    public void setQuizzesList(List<SpeakQuizBase> quizzesList) {
        QuizzesList = quizzesList;
    }

    public List<ScenarioLessonLearningItem> getScenarioLessonLearningItemList() {
        return LearningItemList;
    }

    public void setScenarioLessonLearningItemList(List<ScenarioLessonLearningItem> learningItemList) {
        LearningItemList = learningItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching super(in) in Lesson(Parcel). Subclasses append their
        // own fields after the two lists and the four scores.
        super.writeToParcel(dest, flags);
        // writeTypedList records no element class, so each quiz is rebuilt by
        // SpeakQuizBase.CREATOR whatever its original subtype.
        dest.writeTypedList(this.QuizzesList);
        dest.writeTypedList(this.LearningItemList);
        dest.writeInt(this.averageScore);
        dest.writeInt(this.practicedAverageScore);
        dest.writeInt(this.pointValueSum);
        dest.writeInt(this.completionDegree);
    }

    public Lesson() {
    }

    /**
     * Reads in the exact order writeToParcel writes: inherited fields, then quizzes, then learning
     * items, then the four scores. A null list reads back as null.
     */
    protected Lesson(Parcel in) {
        super(in);
        this.QuizzesList = in.createTypedArrayList(SpeakQuizBase.CREATOR);
        this.LearningItemList = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.averageScore = in.readInt();
        this.practicedAverageScore = in.readInt();
        this.pointValueSum = in.readInt();
        this.completionDegree = in.readInt();
    }

    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
