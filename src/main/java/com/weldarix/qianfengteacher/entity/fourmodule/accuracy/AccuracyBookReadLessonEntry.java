/*
 * Models one lesson's book-read result: summary info under "lessonInfo" plus sub-lesson records
 * under "subLessons". It sits inside each book-read entry. Both Parcel directions use one order:
 * the lesson info object first, then the typed list.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.LessonAbstract;
import com.weldarix.qianfengteacher.data.Client.UserLesson;

import java.util.List;

public class AccuracyBookReadLessonEntry implements Parcelable{
    @SerializedName("lessonInfo")
    LessonAbstract lessonInfo;

    @SerializedName("subLessons")
    private List<UserLesson> SubLessons;

    protected AccuracyBookReadLessonEntry(Parcel in) {
        lessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        // Elements are rebuilt through UserLesson.CREATOR because writeTypedList stores no class
        // name for each element.
        SubLessons = in.createTypedArrayList(UserLesson.CREATOR);
    }

    public static final Creator<AccuracyBookReadLessonEntry> CREATOR = new Creator<AccuracyBookReadLessonEntry>() {
        @Override
        public AccuracyBookReadLessonEntry createFromParcel(Parcel in) {
            return new AccuracyBookReadLessonEntry(in);
        }

        @Override
        public AccuracyBookReadLessonEntry[] newArray(int size) {
            return new AccuracyBookReadLessonEntry[size];
        }
    };

    public LessonAbstract getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(LessonAbstract lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public List<UserLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<UserLesson> subLessons) {
        SubLessons = subLessons;
    }

    @Override
    public String toString() {
        return "AccuracyBookReadLessonEntry{" +
                "lessonInfo=" + lessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(lessonInfo, i);
        // The list goes after the lesson info, matching the read order in the constructor.
        parcel.writeTypedList(SubLessons);
    }
}
