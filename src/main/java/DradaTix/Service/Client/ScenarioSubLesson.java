/*
 * Groups one lesson's details with the list of lessons under it, as read from JSON by Gson, and
 * makes the pair Parcelable. The single lesson goes through writeParcelable, which also stores its
 * class name, while the list goes through writeTypedList, which stores only each element's fields.
 * The Parcel constructor reads them back in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioSubLesson implements Parcelable {
    @SerializedName("lessonInfo")
    private ScenarioLessonAbstract ScenarioLessonInfo;

    @SerializedName("subLessons")
    private List<ScenarioLessonAbstract> SubLessons;

    public ScenarioLessonAbstract getScenarioLessonInfo() {
        return ScenarioLessonInfo;
    }
    public void setScenarioLessonInfo(ScenarioLessonAbstract value) {
        this.ScenarioLessonInfo = value;
    }

    public List<ScenarioLessonAbstract> getSubLessons(){
        return SubLessons;
    }
    public void setSubLessons(List<ScenarioLessonAbstract> value) {
        this.SubLessons = value;
    }

    @Override
    public String toString() {
        return "ScenarioSubLesson{" +
                "ScenarioLessonInfo=" + ScenarioLessonInfo +
                ", SubLessons=" + SubLessons +
                '}';
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.ScenarioLessonInfo, flags);
        out.writeTypedList(this.SubLessons);
    }

    public ScenarioSubLesson() {
    }

    protected ScenarioSubLesson(Parcel in) {
        this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
        // Each element is rebuilt by ScenarioLessonAbstract.CREATOR, which reads the base field
        // layout; a null list comes back as null.
        this.SubLessons = in.createTypedArrayList(ScenarioLessonAbstract.CREATOR);
    }

    public static final Parcelable.Creator<ScenarioSubLesson> CREATOR = new Parcelable.Creator<ScenarioSubLesson>() {
        @Override
        public ScenarioSubLesson createFromParcel(Parcel in) {
            return new ScenarioSubLesson(in);
        }

        @Override
        public ScenarioSubLesson[] newArray(int size) {
            return new ScenarioSubLesson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
