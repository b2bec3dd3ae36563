/*
 * Extends SpeakingResult with the Lesson the spoken words belong to. It keeps the parent's Parcel
 * layout and appends the lesson after it.
 */
package com.weldarix.qianfengteacher.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.Lesson;
import com.weldarix.qianfengteacher.data.Client.SpeakingResult;

public class BookReadWordResult extends SpeakingResult {
    /**
     * With this CREATOR declared on the subclass, unparcelling produces a BookReadWordResult, and
     * its lesson is read back too.
     */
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



    /**
     * Creates an empty instance in code; lesson stays null until setLesson is called.
     */
    public BookReadWordResult() {
    }

    protected BookReadWordResult(Parcel in) {
        super(in);
        // The lesson is read only after super(in) has consumed the parent's fields. This mirrors
        // writeToParcel, which appends it after super.writeToParcel.
        lesson = in.readParcelable(Lesson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
