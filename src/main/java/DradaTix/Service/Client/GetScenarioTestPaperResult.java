/*
 * Carries a scenario test paper reply: an id from the JSON key "lid", a nested
 * ScenarioLessonAbstract, and a creation date from "creationDate". These fields go into a Parcel
 * after the ResultContract part. The constructor that CREATOR calls reads them back in the same
 * order, so the two methods must change together.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetScenarioTestPaperResult extends ResultContract {

    public String getTestLessonId() {
        return TestLessonId;
    }

    public void setTestLessonId(String value) {
        this.TestLessonId = value;
    }

    @SerializedName("lid")
    private String TestLessonId;

    public ScenarioLessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(ScenarioLessonAbstract LessonInfo) {
        this.LessonInfo = LessonInfo;
    }

    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract LessonInfo;

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date value) {
        this.CreateDate = value;
    }

    @SerializedName("creationDate")
    private Date CreateDate;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestLessonId);
        // The nested object is written with its own class name, so the reader passes
        // ScenarioLessonAbstract's class loader to locate that class.
        dest.writeParcelable(this.LessonInfo, flags);
        // A null date is written as -1; a date of 5000 ms writes 5000 and reads back as new
        // Date(5000).
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
    }

    public GetScenarioTestPaperResult() {
    }

    protected GetScenarioTestPaperResult(Parcel in) {
        super(in);
        // The read order must stay id, lesson, date to match writeToParcel.
        this.TestLessonId = in.readString();
        this.LessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        long tmpCreateDate = in.readLong();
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
