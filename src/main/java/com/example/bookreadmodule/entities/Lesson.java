/*
 * A lesson with its list of SpeakQuizBase quizzes, mapped by Gson from "quizzes" on top of
 * LessonAbstract's metadata. Parcelling writes the LessonAbstract fields through super first, then
 * the quiz list as a typed list. The protected constructor reads them back in that same order.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lesson extends LessonAbstract {

    @SerializedName("quizzes")
    private List<SpeakQuizBase> QuizzesList;

    public List<SpeakQuizBase> getQuizzesList() {
        return QuizzesList;
    }

    public void setQuizzesList(List<SpeakQuizBase> quizzesList) {
        this.QuizzesList = quizzesList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.QuizzesList);
    }

    public Lesson() {
    }

    protected Lesson(Parcel in) {
        super(in);
        // SpeakQuizBase.CREATOR rebuilds each element. A list written as null comes back as null.
        this.QuizzesList = in.createTypedArrayList(SpeakQuizBase.CREATOR);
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

    @Override
    public int describeContents() {
        return 0;
    }
}
