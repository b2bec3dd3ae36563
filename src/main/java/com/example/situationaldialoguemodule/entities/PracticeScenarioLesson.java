/*
 * Adds a list of UserQuiz items, from the quizzes key, to ScenarioLesson. The list is parcelled
 * after the inherited ScenarioLesson fields, and the parcel constructor reads in the same order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PracticeScenarioLesson extends ScenarioLesson implements Parcelable {
    @SerializedName(value = "quizzes")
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no element class names, so the reader has to supply the type; the
        // createTypedArrayList call with UserQuiz.CREATOR must stay in step with this call.
        dest.writeTypedList(this.Quizzes);
    }

    public PracticeScenarioLesson() {
    }

    protected PracticeScenarioLesson(Parcel in) {
        super(in);
        // Yields null when a null list was written, unlike the readList fields in this package,
        // which come back empty.
        this.Quizzes = in.createTypedArrayList(UserQuiz.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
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
