/*
 * Holds the lesson that Gson fills from the JSON key "lesson", alongside whatever SpeakingResult
 * holds. It also makes the whole result Parcelable, so Android can flatten it and rebuild it
 * through CREATOR.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetLessonResult extends SpeakingResult {
    public GetLessonResult() {
    }

    @SerializedName("lesson")
    private Lesson Lesson;

    public Lesson getLesson() {
        return this.Lesson;
    }

    public void setLesson(Lesson value) {
        this.Lesson = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Lesson, flags);
    }

    protected GetLessonResult(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel wrote: the superclass fields first, then the
        // lesson. The Lesson class loader lets the Parcel instantiate that type.
        this.Lesson = in.readParcelable(Lesson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLessonResult> CREATOR = new Parcelable.Creator<GetLessonResult>() {
        @Override
        public GetLessonResult createFromParcel(Parcel source) {
            return new GetLessonResult(source);
        }

        @Override
        public GetLessonResult[] newArray(int size) {
            return new GetLessonResult[size];
        }
    };
}
