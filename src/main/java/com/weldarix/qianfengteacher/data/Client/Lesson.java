/*
 * Extends the abstract lesson with a list of quizzes from the JSON key "quizzes". Its parcel
 * layout is the parent's data followed by the quiz list, so the parcel constructor and
 * writeToParcel each call the parent first.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The portable speak lesson entity.
 */
public class Lesson extends LessonAbstract {
    public Lesson() {
    }

    public List<SpeakQuizBase> getQuizzesList() {
        return QuizzesList;
    }

    public void setQuizzesList(List<SpeakQuizBase> value) {
        this.QuizzesList = value;
    }

    @SerializedName("quizzes")
    private List<SpeakQuizBase> QuizzesList;

    protected Lesson(Parcel in) {
        super(in);
        // Each quiz is rebuilt by SpeakQuizBase.CREATOR, so the list holds whatever that creator
        // builds from each item's parcel data.
        QuizzesList = in.createTypedArrayList(SpeakQuizBase.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(QuizzesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
