/*
 * Result of listing lessons: Gson fills the parent lesson summary, its sub-lessons and the
 * challenge scores from lessonInfo, subLessons and subChalScores. The class is Parcelable through
 * SpeakingResult. It writes its own fields after the superclass part and reads them back in the
 * same order. audioSubLessons uses the DradaTix.Service.Client UserLesson type rather than this
 * package's UserLesson. It has no @SerializedName and is not parcelled, so it is null after a
 * parcel round trip.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// DradaTix API result contract
public class ListLessonsResult extends SpeakingResult {

    // 课程
    @SerializedName("lessonInfo")
    private LessonAbstract Info;

    // 子课程
    @SerializedName("subLessons")
    private List<UserLesson> SubLessons;

    // 成绩
    @SerializedName("subChalScores")
    private List<Integer> ChallengeScores;

    // 音频子课程，不参与序列化
    private List<DradaTix.Service.Client.UserLesson> audioSubLessons;


    public LessonAbstract getInfo() {
        return Info;
    }

    public void setInfo(LessonAbstract info) {
        Info = info;
    }

    public List<UserLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<UserLesson> subLessons) {
        SubLessons = subLessons;
    }

    public List<Integer> getChallengeScores() {
        return ChallengeScores;
    }

    public void setChallengeScores(List<Integer> challengeScores) {
        ChallengeScores = challengeScores;
    }

    public List<DradaTix.Service.Client.UserLesson> getAudioSubLessons() {
        return audioSubLessons;
    }

    public void setAudioSubLessons(List<DradaTix.Service.Client.UserLesson> audioSubLessons) {
        this.audioSubLessons = audioSubLessons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the LessonAbstract class name with the object, which is why the
        // constructor reads it with LessonAbstract's class loader; a null Info round-trips as
        // null.
        dest.writeParcelable(this.Info, flags);
        dest.writeTypedList(this.SubLessons);
        dest.writeList(this.ChallengeScores);
    }

    public static final Creator<ListLessonsResult> CREATOR = new Creator<ListLessonsResult>() {
        @Override
        public ListLessonsResult createFromParcel(Parcel in) {
            return new ListLessonsResult(in);
        }

        @Override
        public ListLessonsResult[] newArray(int size) {
            return new ListLessonsResult[size];
        }
    };

    public ListLessonsResult() {
    }

    protected ListLessonsResult(Parcel in) {
        super(in);
        this.Info = in.readParcelable(LessonAbstract.class.getClassLoader());
        this.SubLessons = in.createTypedArrayList(UserLesson.CREATOR);
        // readList fills an existing list, so one is created first; a null ChallengeScores list is
        // therefore read back as an empty list, not null.
        this.ChallengeScores = new ArrayList<Integer>();
        in.readList(this.ChallengeScores, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
