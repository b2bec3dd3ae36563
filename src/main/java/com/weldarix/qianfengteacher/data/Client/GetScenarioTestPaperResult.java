/*
 * Result describing a scenario test paper: its lesson id from "lid", an abstract of the lesson
 * from "lessonInfo" and a creation date from "creationDate". It is Parcelable on top of
 * ResultContract. The id is written as a string, the abstract as a Parcelable and the date as a
 * long, and they are read back in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetScenarioTestPaperResult extends ResultContract {
    public GetScenarioTestPaperResult() {
    }

    @SerializedName("lid")
    private String TestLessonId;
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract LessonInfo;
    @SerializedName("creationDate")
    private Date CreateDate;

    public String getTestLessonId() {
        return TestLessonId;
    }

    public void setTestLessonId(String value) {
        TestLessonId = value;
    }

    public ScenarioLessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(ScenarioLessonAbstract value) {
        LessonInfo = value;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date value) {
        CreateDate = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestLessonId);
        dest.writeParcelable(this.LessonInfo, flags);
        // A null CreateDate is written as -1; otherwise the date's milliseconds since the epoch
        // are stored.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
    }

    protected GetScenarioTestPaperResult(Parcel in) {
        super(in);
        // readString returns null when writeString was given null, so a missing lesson id stays
        // null after the round trip.
        this.TestLessonId = in.readString();
        this.LessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        long tmpCreateDate = in.readLong();
        // The reader maps -1 back to null and builds a Date from any other value, mirroring the
        // writer.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetScenarioTestPaperResult> CREATOR = new Parcelable.Creator<GetScenarioTestPaperResult>() {
        @Override
        public GetScenarioTestPaperResult createFromParcel(Parcel source) {
            return new GetScenarioTestPaperResult(source);
        }

        @Override
        public GetScenarioTestPaperResult[] newArray(int size) {
            return new GetScenarioTestPaperResult[size];
        }
    };
}
