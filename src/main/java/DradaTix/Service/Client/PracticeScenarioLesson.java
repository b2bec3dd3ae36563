/*
 * ScenarioLesson subtype that adds a list of user quizzes and four integer scores, filled by Gson
 * from JSON and serialized for Android through Parcel. The Parcel constructor and writeToParcel
 * extend the parent's Parcel format by appending these fields after the parent's own, and CREATOR
 * rebuilds instances through that constructor. toString reports only the quiz list, so score
 * values do not show up in text built from it.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PracticeScenarioLesson extends ScenarioLesson implements Parcelable {

    @SerializedName("quizzes")
    private ArrayList<UserQuiz> Quizzes;
    @SerializedName("averageScore")
    private int averageScore;
    @SerializedName("practicedAverageScore")
    private int practicedAverageScore;
    @SerializedName("pointValueSum")
    private int pointValueSum;
    @SerializedName("completionDegree")
    private int completionDegree;

    @Override
    public String toString() {
        return "PracticeScenarioLesson{" +
                "Quizzes=" + Quizzes +
                '}';
    }

    public PracticeScenarioLesson() {
    }

    /**
     * Reads ScenarioLesson's fields first, then the quiz list, then the scores; a null list written
     * by writeTypedList comes back as null.
     */
    protected PracticeScenarioLesson(Parcel in) {
        super(in);
        this.Quizzes = in.createTypedArrayList(UserQuiz.CREATOR);
        this.averageScore = in.readInt();
        this.practicedAverageScore = in.readInt();
        this.pointValueSum = in.readInt();
        this.completionDegree = in.readInt();
    }

    public static final Creator<PracticeScenarioLesson> CREATOR = new Creator<PracticeScenarioLesson>() {
        @Override
        public PracticeScenarioLesson createFromParcel(Parcel in) {
            return new PracticeScenarioLesson(in);
        }

        @Override
        public PracticeScenarioLesson[] newArray(int size) {
            return new PracticeScenarioLesson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must mirror the Parcel constructor: parent fields, then Quizzes, then the scores.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores each UserQuiz through its own writeToParcel without a class name,
        // which is why the reader has to pass UserQuiz.CREATOR.
        dest.writeTypedList(this.Quizzes);
        dest.writeInt(this.averageScore);
        dest.writeInt(this.practicedAverageScore);
        dest.writeInt(this.pointValueSum);
        dest.writeInt(this.completionDegree);
    }
}
