/*
 * Pairs a HearingTrainLesson with the sentence dictionary that goes with it, each read from the
 * JSON key in its annotation. For parceling, the lesson is written before the dictionary and read
 * back in the same order. Both are handed to the nested types' own Parcelable code, so the whole
 * lesson tree travels inside this object's parcel.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HearingTrainLessonResult implements Parcelable {

    @SerializedName("lesson")
    private HearingTrainLesson lesson;

    @SerializedName("sentenceDict")
    HearingTrainSentenceDict sentenceDict;

    public HearingTrainSentenceDict getSentenceDict() {
        return sentenceDict;
    }

    public void setSentenceDict(HearingTrainSentenceDict sentenceDict) {
        this.sentenceDict = sentenceDict;
    }

    @Override
    public String toString() {
        return "HearingTrainLessonResult{" +
                "lesson=" + lesson +
                ", sentenceDict=" + sentenceDict +
                '}';
    }

    protected HearingTrainLessonResult(Parcel in) {
        // The order has to match writeToParcel: lesson first, then dictionary. Either one comes
        // back null if it was null when written.
        lesson = in.readParcelable(HearingTrainLesson.class.getClassLoader());
        sentenceDict = in.readParcelable(HearingTrainSentenceDict.class.getClassLoader());
    }

    public HearingTrainLesson getLesson() {
        return lesson;
    }

    public void setLesson(HearingTrainLesson lesson) {
        this.lesson = lesson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lesson, flags);
        dest.writeParcelable(sentenceDict, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable finds this CREATOR when HearingTrainEntry or HearingTrainStudentResult reads
     * a lesson result.
     */
    public static final Creator<HearingTrainLessonResult> CREATOR = new Creator<HearingTrainLessonResult>() {
        @Override
        public HearingTrainLessonResult createFromParcel(Parcel in) {
            return new HearingTrainLessonResult(in);
        }

        @Override
        public HearingTrainLessonResult[] newArray(int size) {
            return new HearingTrainLessonResult[size];
        }
    };

}
