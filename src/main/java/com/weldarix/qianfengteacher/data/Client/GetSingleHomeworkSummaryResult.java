/*
 * Holds one homework's score summary as Gson maps it from JSON, and carries it between Android
 * components as a Parcel. Scores stay strings exactly as delivered. The committed and uncommitted
 * student summaries are nested Parcelables, and the knowledge points are a typed list. The
 * ResultContract part is written and read first, then the six fields in one fixed order that
 * writeToParcel and the Parcel constructor must both keep.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSingleHomeworkSummaryResult extends ResultContract implements Parcelable {
    /**
     * Android calls this creator to rebuild single instances and arrays of them when the object is
     * unparcelled.
     */
    public static final Creator<GetSingleHomeworkSummaryResult> CREATOR = new Creator<GetSingleHomeworkSummaryResult>() {
        @Override
        public GetSingleHomeworkSummaryResult createFromParcel(Parcel in) {
            return new GetSingleHomeworkSummaryResult(in);
        }

        @Override
        public GetSingleHomeworkSummaryResult[] newArray(int size) {
            return new GetSingleHomeworkSummaryResult[size];
        }
    };
    /**
     * The scores are kept as text, so any number formatting or comparison is left to the caller.
     */
    @SerializedName("maxScore")
    private String maxScore;
    @SerializedName("minScore")
    private String minScore;
    @SerializedName("averageScore")
    private String averageScore;
    @SerializedName("committedStudent")
    private HomeworkStudentSummary committedStudentSummary;
    @SerializedName("unCommittedStudent")
    private HomeworkStudentSummary uncommittedStudentSummary;
    @SerializedName("knowledegePoints")
    private List<HomeworkKnowledgePoint> knowledegePoints;



    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public HomeworkStudentSummary getCommittedStudentSummary() {
        return committedStudentSummary;
    }

    public void setCommittedStudentSummary(HomeworkStudentSummary committedStudentSummary) {
        this.committedStudentSummary = committedStudentSummary;
    }

    public HomeworkStudentSummary getUncommittedStudentSummary() {
        return uncommittedStudentSummary;
    }

    public void setUncommittedStudentSummary(HomeworkStudentSummary uncommittedStudentSummary) {
        this.uncommittedStudentSummary = uncommittedStudentSummary;
    }

    public List<HomeworkKnowledgePoint> getKnowledegePoints() {
        return knowledegePoints;
    }

    public void setKnowledegePoints(List<HomeworkKnowledgePoint> knowledegePoints) {
        this.knowledegePoints = knowledegePoints;
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel. The superclass reads its part
     * first, then each field is read in the order it was written, so a new field must go at the
     * same position in both methods.
     */
    protected GetSingleHomeworkSummaryResult(Parcel in) {
        super(in);
        this.maxScore = in.readString();
        this.minScore = in.readString();
        this.averageScore = in.readString();
        this.committedStudentSummary = in.readParcelable(HomeworkStudentSummary.class.getClassLoader());
        this.uncommittedStudentSummary = in.readParcelable(HomeworkUnCommittedStudentSummary.class.getClassLoader());
        // createTypedArrayList rebuilds each element with HomeworkKnowledgePoint.CREATOR, pairing
        // with writeTypedList below.
        this.knowledegePoints = in.createTypedArrayList(HomeworkKnowledgePoint.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must come first, because the Parcel constructor calls super(in)
        // before reading any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeString(this.maxScore);
        dest.writeString(this.minScore);
        dest.writeString(this.averageScore);
        dest.writeParcelable(this.committedStudentSummary, flags);
        dest.writeParcelable(this.uncommittedStudentSummary, flags);
        dest.writeTypedList(this.knowledegePoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
