/*
 * Holds a lesson list reply: the lesson info, its sub-lessons and a list of integer challenge
 * scores. Gson fills these fields from the JSON keys named in @SerializedName, and the class is a
 * Parcelable so the reply can be passed between Android components. writeToParcel and the Parcel
 * constructor handle parent state first, then Info, SubLessons and ChallengeScores, always in that
 * order. CREATOR rebuilds instances through that constructor.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListLessonsResult extends DradaTix.Service.Client.SpeakingResult {
    @SerializedName("lessonInfo")
    private DradaTix.Service.Client.LessonAbstract Info;
    @SerializedName("subLessons")
    private List<UserLesson> SubLessons;
    @SerializedName("subChalScores")
    private List<Integer> ChallengeScores;

    public DradaTix.Service.Client.LessonAbstract getInfo() {
        return Info;
    }

    public void setInfo(DradaTix.Service.Client.LessonAbstract value) {
        Info = value;
    }

    public List<UserLesson> getSubLessons() {
        return SubLessons;
    }

    public void setSubLessons(List<UserLesson> value) {
        SubLessons = value;
    }

    public List<Integer> getChallengeScores() {
        return ChallengeScores;
    }

    public void setChallengeScores(List<Integer> value) {
        ChallengeScores = value;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs first so the parent's fields lead the parcel; the Parcel constructor calls
        // super(in) first so it reads them back from the same position.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Info, flags);
        // writeTypedList stores the elements without their class names, so the reader must be
        // handed UserLesson.CREATOR, as the constructor does.
        dest.writeTypedList(this.SubLessons);
        dest.writeList(this.ChallengeScores);
    }

    public ListLessonsResult() {
    }

    protected ListLessonsResult(Parcel in) {
        super(in);
        this.Info = in.readParcelable(DradaTix.Service.Client.LessonAbstract.class.getClassLoader());
        this.SubLessons = in.createTypedArrayList(UserLesson.CREATOR);
        // The list is created here and then filled by readList, so ChallengeScores is never null
        // after unparceling.
        this.ChallengeScores = new ArrayList<>();
        in.readList(this.ChallengeScores, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListLessonsResult> CREATOR = new Parcelable.Creator<ListLessonsResult>() {
        @Override
        public ListLessonsResult createFromParcel(Parcel source) {
            return new ListLessonsResult(source);
        }

        @Override
        public ListLessonsResult[] newArray(int size) {
            return new ListLessonsResult[size];
        }
    };

    @Override
    public String toString() {
        return "ListLessonsResult{" +
                "Info=" + Info +
                ", SubLessons=" + SubLessons +
                ", ChallengeScores=" + ChallengeScores +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
