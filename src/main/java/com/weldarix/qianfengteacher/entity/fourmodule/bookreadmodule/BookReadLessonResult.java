/*
 * Wraps the single lesson found under the "lesson" JSON key. It parcels that lesson as a nested
 * Parcelable, so the lesson's class name travels with its fields and readParcelable can locate
 * BookReadLesson.CREATOR from it.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadLessonResult implements Parcelable {

    @SerializedName("lesson")
    BookReadLesson lesson;

    public BookReadLesson getLesson() {
        return lesson;
    }

    public void setLesson(BookReadLesson lesson) {
        this.lesson = lesson;
    }

    @Override
    public String toString() {
        return "BookReadLessonResult{" +
                "lesson=" + lesson +
                '}';
    }

    protected BookReadLessonResult(Parcel in) {
        // The BookReadLesson class loader is passed so that the class named in the parcel can be
        // loaded. A lesson that was null when written is read back as null.
        this.lesson = in.readParcelable(BookReadLesson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name before the lesson's fields, and this is what lets the constructor
        // above rebuild it without knowing the type in advance.
        dest.writeParcelable(this.lesson, flags);
    }

    public static final Creator<BookReadLessonResult> CREATOR = new Creator<BookReadLessonResult>() {
        @Override
        public BookReadLessonResult createFromParcel(Parcel source) {
            return new BookReadLessonResult(source);
        }

        @Override
        public BookReadLessonResult[] newArray(int size) {
            return new BookReadLessonResult[size];
        }
    };
}
