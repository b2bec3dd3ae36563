/*
 * Wraps the single lesson returned for a speaking request and carries it through a Parcel as one
 * nested Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetSpeakingLessonResult extends ResultContract implements Parcelable {
    public static final Creator<GetSpeakingLessonResult> CREATOR = new Creator<GetSpeakingLessonResult>() {
        @Override
        public GetSpeakingLessonResult createFromParcel(Parcel in) {
            return new GetSpeakingLessonResult(in);
        }

        @Override
        public GetSpeakingLessonResult[] newArray(int size) {
            return new GetSpeakingLessonResult[size];
        }
    };
    /**
     * Stays null until Gson fills it from the "lesson" key or setLesson is called.
     */
    @SerializedName("lesson")
    private Lesson lesson = null;

    public Lesson getLesson() {
        return this.lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    /**
     * Reads back the lesson, which is the one value writeToParcel puts into the Parcel.
     */
    protected GetSpeakingLessonResult(Parcel in) {
        this.lesson = in.readParcelable(Lesson.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lesson, flags);
    }

    public int describeContents() {
        return 0;
    }
}
