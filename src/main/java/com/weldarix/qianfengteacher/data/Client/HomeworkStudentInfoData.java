/*
 * Extends HomeworkStudentBaseData with one student's homework results: score, duration, delay time
 * and an "fscore" value, all kept as strings, plus lists of knowledge points scored and not
 * scored. Gson fills it through the SerializedName keys, while parceling writes the base part
 * first and then these fields, so base and subclass must agree on that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkStudentInfoData extends HomeworkStudentBaseData implements Parcelable {

    @SerializedName("score")
    private String score;
    @SerializedName("duration")
    private String duration;
    /**
     * The JSON keys are singular, "scoredKnowledgePoint" and "notScoredKnowledgePoint", though the
     * fields are plural lists; the annotations are what connect them.
     */
    @SerializedName("scoredKnowledgePoint")
    private List<String> scoredKnowledgePoints;
    @SerializedName("notScoredKnowledgePoint")
    private List<String> notScoredKnowledgePoints;
    @SerializedName("delayTime")
    private String delayTime;
    @SerializedName("fscore")
    private String fScore;
    /**
     * Typed Object and unannotated, so Gson reads the "quizDetails" key into its generic form
     * (maps, lists, strings, numbers as Double, booleans) and callers must cast.
     */
    private Object quizDetails;

    protected HomeworkStudentInfoData(Parcel in) {
        // super(in) must run first so the base class consumes its part of the parcel before this
        // class reads its own, mirroring writeToParcel.
        super(in);
        score = in.readString();
        duration = in.readString();
        // createStringArrayList returns null when a null list was written, so an absent list stays
        // null across the parcel.
        scoredKnowledgePoints = in.createStringArrayList();
        notScoredKnowledgePoints = in.createStringArrayList();
        delayTime = in.readString();
        fScore = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(score);
        dest.writeString(duration);
        dest.writeStringList(scoredKnowledgePoints);
        dest.writeStringList(notScoredKnowledgePoints);
        dest.writeString(delayTime);
        dest.writeString(fScore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkStudentInfoData> CREATOR = new Creator<HomeworkStudentInfoData>() {
        @Override
        public HomeworkStudentInfoData createFromParcel(Parcel in) {
            return new HomeworkStudentInfoData(in);
        }

        @Override
        public HomeworkStudentInfoData[] newArray(int size) {
            return new HomeworkStudentInfoData[size];
        }
    };

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<String> getScoredKnowledgePoints() {
        return scoredKnowledgePoints;
    }

    public void setScoredKnowledgePoints(List<String> scoredKnowledgePoints) {
        this.scoredKnowledgePoints = scoredKnowledgePoints;
    }

    public List<String> getNotScoredKnowledgePoints() {
        return notScoredKnowledgePoints;
    }

    public void setNotScoredKnowledgePoints(List<String> notScoredKnowledgePoints) {
        this.notScoredKnowledgePoints = notScoredKnowledgePoints;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public Object getQuizDetails() {
        return quizDetails;
    }

    public void setQuizDetails(Object quizDetails) {
        this.quizDetails = quizDetails;
    }

    public String getfScore() {
        return fScore;
    }

    public void setfScore(String fScore) {
        this.fScore = fScore;
    }
}
