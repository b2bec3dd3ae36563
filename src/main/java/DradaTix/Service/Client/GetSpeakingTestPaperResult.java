/*
 * Carries a speaking test paper reply: an id from the JSON key "lid", a nested LessonAbstract, and
 * a creation date from "creationDate". After the ResultContract part written by super, the three
 * fields go into the Parcel in a fixed order. The protected constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetSpeakingTestPaperResult extends ResultContract {

    public String getTestLessonId() {
        return TestLessonId;
    }

    public void setTestLessonId(String value) {
        this.TestLessonId = value;
    }

    @SerializedName("lid")
    private String TestLessonId;

    public LessonAbstract getLessonInfo() {
        return LessonInfo;
    }

    public void setLessonInfo(LessonAbstract LessonInfo) {
        this.LessonInfo = LessonInfo;
    }

    @SerializedName("lessonInfo")
    private LessonAbstract LessonInfo;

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
        // Written with its own class name, which is why the reader supplies LessonAbstract's class
        // loader to rebuild it.
        dest.writeParcelable(this.LessonInfo, flags);
        // Dates go as epoch milliseconds with -1 for null; 86400000 ms writes that number and
        // reads back as new Date(86400000).
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
    }

    public GetSpeakingTestPaperResult() {
    }

    protected GetSpeakingTestPaperResult(Parcel in) {
        super(in);
        // The read order must stay id, lesson, date to match writeToParcel.
        this.TestLessonId = in.readString();
        this.LessonInfo = in.readParcelable(LessonAbstract.class.getClassLoader());
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetSpeakingTestPaperResult> CREATOR = new Parcelable.Creator<GetSpeakingTestPaperResult>() {
        @Override
        public GetSpeakingTestPaperResult createFromParcel(Parcel source) {
            return new GetSpeakingTestPaperResult(source);
        }

        @Override
        public GetSpeakingTestPaperResult[] newArray(int size) {
            return new GetSpeakingTestPaperResult[size];
        }
    };
}
