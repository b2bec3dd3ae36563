/*
 * Holds one lesson as Gson fills it from JSON: ids, names, type, count, difficulty level,
 * background image and version, plus its learning items and a list of BookReadQuizEntry objects,
 * each carrying scores and pass flags for one quiz. writeToParcel and the Parcel constructor
 * flatten and rebuild the lesson in one fixed order. The two lists go first as typed lists, each
 * rebuilt through its element class's CREATOR, and the strings and ints follow.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;

import java.util.List;

public class BookReadLesson implements Parcelable {

    /**
     * Elements are rebuilt from a parcel through ScenarioLessonLearningItem.CREATOR, so that class
     * has to stay Parcelable for this lesson to round-trip.
     */
    @SerializedName("learningItem")
    List<ScenarioLessonLearningItem> learningItem;
    /**
     * Each entry pairs a quiz with its high score, last score and passed and speaked flags.
     * Entries are rebuilt through BookReadQuizEntry.CREATOR.
     */
    @SerializedName("quizzes")
    List<BookReadQuizEntry> quizzes;
    @SerializedName("id")
    String id;
    /**
     * An int here, while BookReadQuiz.type is a String, so the two type values cannot be compared
     * directly.
     */
    @SerializedName("type")
    int type;
    @SerializedName("pid")
    String pid;
    @SerializedName("name")
    String name;
    @SerializedName("nativeName")
    String nativeName;
    /**
     * Declared as Object, so Gson fills each element with its generic form: a map for a JSON
     * object, a Double for a number, a String for text.
     */
    @SerializedName("tags")
    List<Object> tags;
    /**
     * Stays 0 when the JSON omits the key, because Gson only sets the fields it finds.
     */
    @SerializedName("count")
    int count;
    @SerializedName("difficultyLevel")
    int difficultyLevel;
    @SerializedName("backgroundImage")
    String backgroundImage;
    @SerializedName("version")
    String version;

    public List<ScenarioLessonLearningItem> getLearningItem() {
        return learningItem;
    }

    public void setLearningItem(List<ScenarioLessonLearningItem> learningItem) {
        this.learningItem = learningItem;
    }

    public List<BookReadQuizEntry> getQuizzes() {
        return quizzes;
    }

    public void setQuizzes(List<BookReadQuizEntry> quizzes) {
        this.quizzes = quizzes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "BookReadLesson{" +
                "learningItem=" + learningItem +
                ", quizzes=" + quizzes +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", nativeName='" + nativeName + '\'' +
                ", tags=" + tags +
                ", count=" + count +
                ", difficultyLevel=" + difficultyLevel +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: the two typed lists, then id, type, pid,
     * name, nativeName, count, difficultyLevel, backgroundImage and version. A new field has to go
     * in at the same position in both methods, or every later read picks up the wrong value.
     */
    protected BookReadLesson(Parcel in) {
        this.learningItem = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.quizzes = in.createTypedArrayList(BookReadQuizEntry.CREATOR);
        this.id = in.readString();
        this.type = in.readInt();
        this.pid = in.readString();
        this.name = in.readString();
        this.nativeName = in.readString();
        this.count = in.readInt();
        this.difficultyLevel = in.readInt();
        this.backgroundImage = in.readString();
        this.version = in.readString();
    }

    /**
     * No file descriptors are written, so there are no special contents to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size and then each element's own writeToParcel output. A
        // null list writes -1, so createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.learningItem);
        dest.writeTypedList(this.quizzes);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.nativeName);
        dest.writeInt(this.count);
        dest.writeInt(this.difficultyLevel);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.version);
    }

    /**
     * Must stay a public static field named CREATOR, because readParcelable in
     * BookReadLessonResult finds it by reflection after reading the class name from the parcel.
     */
    public static final Creator<BookReadLesson> CREATOR = new Creator<BookReadLesson>() {
        @Override
        public BookReadLesson createFromParcel(Parcel source) {
            return new BookReadLesson(source);
        }

        @Override
        public BookReadLesson[] newArray(int size) {
            return new BookReadLesson[size];
        }
    };
}
