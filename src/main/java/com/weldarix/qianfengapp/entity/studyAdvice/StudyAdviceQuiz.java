/*
 * Carries two quiz arrays, one of UserQuiz and one of SpeakQuizBase, which Gson fills from the
 * JSON keys named in the annotations and which Android can pass between components as a Parcel.
 * The parcel constructor and writeToParcel must handle the arrays in the same order: scenario
 * first, then speaking.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyAdviceQuiz implements android.os.Parcelable {

    @SerializedName("scenarioQuizzes")
    UserQuiz[] scenarioQuizzes;

    @SerializedName("speakingQuizzes")
    SpeakQuizBase[] speakingQuizzes;

    /**
     * Reads each array through its element type's CREATOR; a null array written by writeToParcel
     * comes back as null, not as an empty array.
     */
    protected StudyAdviceQuiz(Parcel in) {
        scenarioQuizzes = in.createTypedArray(UserQuiz.CREATOR);
        speakingQuizzes = in.createTypedArray(SpeakQuizBase.CREATOR);
    }

    public static final Creator<StudyAdviceQuiz> CREATOR = new Creator<StudyAdviceQuiz>() {
        @Override
        public StudyAdviceQuiz createFromParcel(Parcel in) {
            return new StudyAdviceQuiz(in);
        }

        @Override
        public StudyAdviceQuiz[] newArray(int size) {
            return new StudyAdviceQuiz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(scenarioQuizzes, flags);
        dest.writeTypedArray(speakingQuizzes, flags);
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public UserQuiz[] getScenarioQuizzes() {
        return scenarioQuizzes;
    }

    public void setScenarioQuizzes(UserQuiz[] scenarioQuizzes) {
        this.scenarioQuizzes = scenarioQuizzes;
    }

    public SpeakQuizBase[] getSpeakingQuizzes() {
        return speakingQuizzes;
    }

    public void setSpeakingQuizzes(SpeakQuizBase[] speakingQuizzes) {
        this.speakingQuizzes = speakingQuizzes;
    }
}
