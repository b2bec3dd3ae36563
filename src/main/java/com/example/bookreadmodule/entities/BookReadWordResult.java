/*
 * Speaking result extended with the Lesson it belongs to, mapped by Gson from the "lesson" key.
 * SpeakingResult's parcel fields are written and read first through super, then the lesson as a
 * nested Parcelable. Any change to SpeakingResult's parcel layout therefore moves where the lesson
 * sits.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadWordResult extends SpeakingResult {
    @SerializedName("lesson")
    private Lesson lesson;

    public Lesson getLesson() {
        return lesson;
    }


    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(lesson, flags);
    }

    public BookReadWordResult() {
    }

    protected BookReadWordResult(Parcel in) {
        super(in);
        // Lesson's class loader lets readParcelable find Lesson.CREATOR. A lesson written as null
        // comes back as null.
        lesson = in.readParcelable(Lesson.class.getClassLoader());
    }

    public static final Parcelable.Creator<BookReadWordResult> CREATOR = new Parcelable.Creator<BookReadWordResult>() {
        @Override
        public BookReadWordResult createFromParcel(Parcel in) {
            return new BookReadWordResult(in);
        }

        @Override
        public BookReadWordResult[] newArray(int size) {
            return new BookReadWordResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
