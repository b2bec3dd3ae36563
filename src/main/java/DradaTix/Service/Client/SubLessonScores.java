/*
 * Score summary for one sub-lesson: an id, a LessonType, a quiz count and a list of scores. Gson
 * maps it from JSON, and it is carried between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order: id, type ordinal, count, then scores.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubLessonScores implements Parcelable {
    @SerializedName("id")
    private String Id;
    @SerializedName("type")
    private LessonType lessonType;
    @SerializedName("count")
    private Integer QuizzesCount;
    @SerializedName("scores")
    private List<Integer> ScoreList;

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }

    public LessonType getLessonType() {
        return lessonType;
    }
    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    public Integer getQuizzesCount() {
        return QuizzesCount;
    }
    public void setQuizzesCount(Integer quizzesCount) {
        QuizzesCount = quizzesCount;
    }

    public List<Integer> getScoreList() { return ScoreList; }
    public void setScoreList(List<Integer> scoreList) { ScoreList = scoreList; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(Id);
        // The enum travels as its ordinal, with -1 standing for null. The reader maps -1 back to
        // null and any other n to LessonType.values()[n], so an ordinal of 2 comes back as the
        // third constant and both sides depend on the same constant order.
        dest.writeInt(lessonType == null ?  -1 : lessonType.ordinal());
        // writeValue keeps a null count distinct from zero.
        dest.writeValue(QuizzesCount);
        dest.writeList(ScoreList);
    }

    public static final Parcelable.Creator<SubLessonScores> CREATOR = new Parcelable.Creator<SubLessonScores>() {

        public SubLessonScores createFromParcel(Parcel in) {
            return new SubLessonScores(in);
        }

        public SubLessonScores[] newArray(int size) {
            return new SubLessonScores[size];
        }
    };

    public SubLessonScores() {
        super();
    }
    protected SubLessonScores(Parcel in){
        Id = in.readString();
        int tmpLessonType = in.readInt();
        lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        QuizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is always assigned before reading, so ScoreList is non-null after
        // unparcelling.
        ScoreList = new ArrayList<Integer>();
        in.readList(ScoreList, Integer.class.getClassLoader());
    }
}
