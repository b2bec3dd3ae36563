/*
 * Records a lesson together with an update time and a best score, read from JSON by Gson and
 * parcelable for passing between Android components. The lesson is written with writeParcelable,
 * so its concrete class name travels with it. The date is flattened to epoch milliseconds, and the
 * score is boxed so a missing one stays null.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScenarioLessonHistory implements Parcelable {
    @SerializedName("lesson")
    private ScenarioLessonAbstract Lesson;

    @SerializedName("updateTime")
    private Date UpdateTime;

    @SerializedName("bestScore")
    private Integer BestScore;

    public ScenarioLessonAbstract getLesson() {
        return Lesson;
    }
    public void setLesson(ScenarioLessonAbstract value) {
        this.Lesson = value;
    }

    public Date getUpdateTime() {
        return UpdateTime;
    }
    public void setUpdateTime(Date value) {
        this.UpdateTime = value;
    }

    public Integer getBestScore() {
        return BestScore;
    }
    public void setBestScore(Integer value) {
        this.BestScore = value;
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.Lesson, flags);
        // Milliseconds since the epoch, with -1 standing for a null date; the constructor turns -1
        // back into null.
        out.writeLong(this.UpdateTime != null ? this.UpdateTime.getTime() : -1);
        out.writeValue(this.BestScore);
    }

    public ScenarioLessonHistory() {
    }

    protected ScenarioLessonHistory(Parcel in) {
        // readParcelable reads the class name stored by writeParcelable, so a subclass instance is
        // rebuilt with its own creator; this class loader only has to reach that class.
        this.Lesson = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        long tmpUpdateTime = in.readLong();
        this.UpdateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.BestScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioLessonHistory> CREATOR = new Parcelable.Creator<ScenarioLessonHistory>() {
        @Override
        public ScenarioLessonHistory createFromParcel(Parcel in) {
            return new ScenarioLessonHistory(in);
        }

        @Override
        public ScenarioLessonHistory[] newArray(int size) {
            return new ScenarioLessonHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
