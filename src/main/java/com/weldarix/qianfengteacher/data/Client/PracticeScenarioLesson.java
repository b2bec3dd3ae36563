/*
 * Scenario lesson that adds a list of UserQuiz items from the quizzes key. It parcels the
 * ScenarioLesson part first and the quiz list after it, and the Parcel constructor reads them in
 * that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PracticeScenarioLesson extends ScenarioLesson implements Parcelable {

    // 测验
    @SerializedName("quizzes")
    private ArrayList<UserQuiz> Quizzes;

    public ArrayList<UserQuiz> getQuizzes() {
        return Quizzes;
    }

    public void setQuizzes(ArrayList<UserQuiz> quizzes) {
        Quizzes = quizzes;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no class names, so the constructor rebuilds the items with
        // UserQuiz.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.Quizzes);
    }

    protected PracticeScenarioLesson(Parcel in) {
        super(in);
        this.Quizzes = in.createTypedArrayList(UserQuiz.CREATOR);
    }
}
