/*
 * Holds the body of a hearing-training response: a sentence dictionary, a list of per-student
 * results and a lesson result, each filled from the JSON key in its annotation. The Parcelable
 * methods write and read the three in one fixed order: sentence dictionary, then student list,
 * then lesson result. Each element is handed to the Parcelable code of its own type.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HearingTrainEntry implements Parcelable {
    @SerializedName("sentenceDict")
    HearingTrainSentenceDict sentenceDict;

    @SerializedName("studentResult")
    List<HearingTrainStudentResult> studentResult;

    @SerializedName("lessonResult")
    HearingTrainLessonResult lessonResult;


    @Override
    public String toString() {
        return "HearingTrainEntry{" +
                "sentenceDict=" + sentenceDict +
                ", studentResult=" + studentResult +
                ", lessonResult=" + lessonResult +
                '}';
    }

    protected HearingTrainEntry(Parcel in) {
        sentenceDict = in.readParcelable(HearingTrainSentenceDict.class.getClassLoader());
        // The list is rebuilt with HearingTrainStudentResult.CREATOR, so it has to be written with
        // writeTypedList, as writeToParcel does. A null list written there comes back as null
        // rather than as an empty list.
        studentResult = in.createTypedArrayList(HearingTrainStudentResult.CREATOR);
        lessonResult = in.readParcelable(HearingTrainLessonResult.class.getClassLoader());
    }

    public HearingTrainSentenceDict getSentenceDict() {
        return sentenceDict;
    }

    public void setSentenceDict(HearingTrainSentenceDict sentenceDict) {
        this.sentenceDict = sentenceDict;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this entry.
     */
    public List<HearingTrainStudentResult> getStudentResult() {
        return studentResult;
    }

    public HearingTrainLessonResult getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(HearingTrainLessonResult lessonResult) {
        this.lessonResult = lessonResult;
    }

    public void setStudentResult(List<HearingTrainStudentResult> studentResult) {
        this.studentResult = studentResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sentenceDict, flags);
        dest.writeTypedList(studentResult);
        dest.writeParcelable(lessonResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HearingTrainEntry> CREATOR = new Creator<HearingTrainEntry>() {
        @Override
        public HearingTrainEntry createFromParcel(Parcel in) {
            return new HearingTrainEntry(in);
        }

        @Override
        public HearingTrainEntry[] newArray(int size) {
            return new HearingTrainEntry[size];
        }
    };


}
