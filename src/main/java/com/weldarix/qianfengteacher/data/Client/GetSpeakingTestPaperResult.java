/*
 * Describes a speaking test paper: its lesson id, a lesson summary and the creation date, filled
 * by Gson from JSON and moved between components as a Parcel. After the superclass part,
 * writeToParcel stores the id, the nested LessonAbstract and the date as epoch milliseconds. The
 * Parcel constructor reads them back in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetSpeakingTestPaperResult extends ResultContract {
    public static final Creator<GetSpeakingTestPaperResult> CREATOR = new Creator<GetSpeakingTestPaperResult>() {
        @Override
        public GetSpeakingTestPaperResult createFromParcel(Parcel in) {
            return new GetSpeakingTestPaperResult(in);
        }

        @Override
        public GetSpeakingTestPaperResult[] newArray(int size) {
            return new GetSpeakingTestPaperResult[size];
        }
    };
    @SerializedName("lid")
    private String TestLessonId;
    @SerializedName("lessonInfo")
    private LessonAbstract LessonInfo;
    @SerializedName("creationDate")
    private Date CreateDate;

    public String getTestLessonId() {
        return TestLessonId;
    }

    public void setTestLessonId(String testLessonId) {
        TestLessonId = testLessonId;
    }

    public LessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(LessonAbstract lessonInfo) {
        LessonInfo = lessonInfo;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestLessonId);
        dest.writeParcelable(this.LessonInfo, flags);
        // A long cannot be null, so -1 marks a missing date. A date 1000 ms after the epoch is
        // written as 1000.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
    }

    public GetSpeakingTestPaperResult() {
    }

    protected GetSpeakingTestPaperResult(Parcel in) {
        super(in);
        this.TestLessonId = in.readString();
        this.LessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        long tmpCreateDate = in.readLong();
        // Turns the -1 marker back into null; any other number becomes a Date with those epoch
        // milliseconds.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
