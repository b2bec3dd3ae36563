/*
 * Extends the client library's speaking result with the lesson it belongs to, adding that lesson
 * to both the JSON mapping and the parcel form. writeToParcel appends the lesson after the
 * parent's data, and the Parcel constructor reads it after super(in). The two must keep that
 * order.
 */
package com.weldarix.qianfengapp.entity.bookread;

import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.SpeakingResult;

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
         // A lesson written as null is read back as null here.
         lesson = (Lesson) in.readParcelable(Lesson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BookReadWordResult> CREATOR = new Parcelable.Creator<BookReadWordResult>() {
        @Override
        public BookReadWordResult createFromParcel(Parcel source) {
            return new BookReadWordResult(source);
        }

        @Override
        public BookReadWordResult[] newArray(int size) {
            return new BookReadWordResult[size];
        }
    };
}
