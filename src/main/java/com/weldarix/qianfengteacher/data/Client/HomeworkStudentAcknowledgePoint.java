/*
 * Records what a student gained and lost on a homework: an achieved score with its knowledge point
 * and a lost score with its point. It is Parcelable, and since no SerializedName annotations are
 * present its JSON keys would be the field names.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeworkStudentAcknowledgePoint implements Parcelable {

    private int achieveScore;
    private String achieveKnowledgePoint;
    private int lostScore;
    private String lostPoint;

    /**
     * Needed to build an empty instance and fill it through the setters, since the Parcel
     * constructor is protected.
     */
    public HomeworkStudentAcknowledgePoint() {
    }

    protected HomeworkStudentAcknowledgePoint(Parcel in) {
        // Field order here, int, string, int, string, must match writeToParcel exactly, because
        // the parcel carries no field names.
        achieveScore = in.readInt();
        achieveKnowledgePoint = in.readString();
        lostScore = in.readInt();
        lostPoint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(achieveScore);
        dest.writeString(achieveKnowledgePoint);
        dest.writeInt(lostScore);
        dest.writeString(lostPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkStudentAcknowledgePoint> CREATOR = new Creator<HomeworkStudentAcknowledgePoint>() {
        @Override
        public HomeworkStudentAcknowledgePoint createFromParcel(Parcel in) {
            return new HomeworkStudentAcknowledgePoint(in);
        }

        @Override
        public HomeworkStudentAcknowledgePoint[] newArray(int size) {
            return new HomeworkStudentAcknowledgePoint[size];
        }
    };

    public int getAchieveScore() {
        return achieveScore;
    }

    public void setAchieveScore(int achieveScore) {
        this.achieveScore = achieveScore;
    }

    public String getAchieveKnowledgePoint() {
        return achieveKnowledgePoint;
    }

    public void setAchieveKnowledgePoint(String achieveKnowledgePoint) {
        this.achieveKnowledgePoint = achieveKnowledgePoint;
    }

    public int getLostScore() {
        return lostScore;
    }

    public void setLostScore(int lostScore) {
        this.lostScore = lostScore;
    }

    public String getLostPoint() {
        return lostPoint;
    }

    public void setLostPoint(String lostPoint) {
        this.lostPoint = lostPoint;
    }
}
