/*
 * Extends a scenario lesson with a list of user quizzes from the quizzes key and adds that list to
 * the parent's parcel layout. ScenarioLesson writes and reads the lesson fields first and the quiz
 * list comes after them, so both sides here must keep that order.
 */
package com.example.lexicalplanetmodule.entities;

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
    @Override
    public String toString() {
        return "PracticeScenarioLesson{" +
                "Quizzes=" + Quizzes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class name for each element, so the reader must use
        // UserQuiz.CREATOR and every element has to be a UserQuiz.
        dest.writeTypedList(this.Quizzes);
    }

    public PracticeScenarioLesson() {
    }

    protected PracticeScenarioLesson(Parcel in) {
        super(in);
        this.Quizzes = in.createTypedArrayList(UserQuiz.CREATOR);
    }

    public static final Parcelable.Creator<PracticeScenarioLesson> CREATOR = new Parcelable.Creator<PracticeScenarioLesson>() {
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
