/*
 * Extends ScenarioLesson with the quiz list from the JSON key quizzes. In a Parcel, the quizzes
 * come after every ScenarioLesson field. writeTypedList stores the UserQuiz items without class
 * names, so the constructor must rebuild them with UserQuiz.CREATOR at the same position.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PracticeScenarioLesson extends ScenarioLesson implements Parcelable {

    @SerializedName("quizzes")
    private ArrayList<UserQuiz> Quizzes;

    public ArrayList<UserQuiz> getQuizzes() {
        return Quizzes;
    }

    public void setQuizzes(ArrayList<UserQuiz> quizzes) {
        Quizzes = quizzes;
    }

    /**
     * Prints only the quizzes, not the inherited lesson fields.
     */
    @Override
    public String toString() {
        return "PracticeScenarioLesson{" +
                "Quizzes=" + Quizzes +
                '}';
    }

    public PracticeScenarioLesson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a count of -1, and createTypedArrayList turns that back into
        // null. So null and empty stay distinct after a round trip.
        dest.writeTypedList(this.Quizzes);
    }

    protected PracticeScenarioLesson(Parcel in) {
        super(in);
        this.Quizzes = in.createTypedArrayList(UserQuiz.CREATOR);
    }

    public static final Creator<PracticeScenarioLesson> CREATOR = new Creator<PracticeScenarioLesson>() {
        @Override
        public PracticeScenarioLesson createFromParcel(Parcel source) {
            return new PracticeScenarioLesson(source);
        }

        @Override
        public PracticeScenarioLesson[] newArray(int size) {
            return new PracticeScenarioLesson[size];
        }
    };
}
