/*
 * Adds a lesson type and a quiz count to the ScenarioLessonAbstract fields, which Gson maps from
 * the "type" and "count" keys, and makes the combined record Parcelable. writeToParcel and the
 * Parcel constructor each handle the parent's fields first and then these two. Subclasses such as
 * Lesson add their own fields after them in the same way. toString joins the inherited getters and
 * the local fields into one line of text.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LessonAbstract extends ScenarioLessonAbstract
{
    /// <summary>
    ///Gets or sets the type of the lesson.
    /// </summary>
    /// <value>
    /// The type of the lesson.
    /// </value>
    @SerializedName("type")
    private LessonType lessonType;

    /// <summary>
    ///Gets or sets the quizzes count.
    /// </summary>
    /// <value>
    /// The quizzes count.
    /// </value>
    @SerializedName("count")
    private Integer QuizzesCount;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The parcel holds the enum's ordinal rather than its getValue id, and -1 stands for null.
        // For example, NewLesson is written as 8 although its id is 9, and the reader maps 8 back
        // through values().
        dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());
        // Uses writeValue because QuizzesCount is a boxed Integer that may be null, and writeInt
        // could not carry null.
        dest.writeValue(this.QuizzesCount);
    }

    public LessonAbstract() {
    }

    protected LessonAbstract(Parcel in) {
        super(in);
        int tmpLessonType = in.readInt();
        this.lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        this.QuizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<LessonAbstract> CREATOR = new Parcelable.Creator<LessonAbstract>() {
        @Override
        public LessonAbstract createFromParcel(Parcel source) {
            return new LessonAbstract(source);
        }

        @Override
        public LessonAbstract[] newArray(int size) {
            return new LessonAbstract[size];
        }
    };

    @Override
    public String toString() {
        return "LessonAbstract{" +
                "Id='" + getId() + '\'' +
                ", LessonType=" + lessonType +
                ", ParentId='" + getParentId() + '\'' +
                ", Name='" + getName() + '\'' +
                ", NativeName='" + getNativeName() + '\'' +
                ", Tags=" + getTags() +
                ", QuizzesCount=" + QuizzesCount +
                ", ImageUrl='" + getImageUrl() + '\'' +
                ", DifficultyLevel=" + getDifficultyLevel() +
                ", Version='" + getVersion() + '\'' +
                '}';
    }
}
