/*
 * Holds the descriptive fields of a lesson, such as ids, names, image, tags, difficulty, finish
 * state and counts, and book placement, read from JSON through Gson keys. It can also travel
 * between Android components as a Parcelable. Getters and setters are plain field access except
 * getRootBookSort, which supplies a default. writeToParcel and the Parcel constructor walk the
 * same field sequence, and subclasses such as ScenarioLesson append their own data after it, so
 * the order here fixes the layout for every subclass too.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonAbstract extends ResultContract {
    /**
     * mediaType and qEndId carry no SerializedName, so Gson uses the field names themselves as
     * JSON keys; both are still parcelled, at the end of the layout.
     */
    private int mediaType;
    private String qEndId;

    @SerializedName("id")
    private String Id;

    @SerializedName("pid")
    private String ParentId;

    @SerializedName("maxTime")
    private String maxTime;

    @SerializedName("name")
    private String Name;

    @SerializedName("nativeName")
    private String NativeName;

    @SerializedName("backgroundImage")
    private String ImageUrl;

    @SerializedName("tags")
    private List<String> Tags;

    /**
     * Boxed, so a missing JSON value stays null; the parcel code keeps that null with a presence
     * byte.
     */
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    @SerializedName("version")
    private String Version;

    /**
     * Primitive, so an absent key leaves 0.0.
     */
    @SerializedName("learnRate")
    private float LearnRate;

    @SerializedName("lessonIcons")
    private List<String> LessonIcons;

    /**
     * Primitive, so a missing key reads as false; the parcel stores it as a byte of 1 or 0.
     */
    @SerializedName("isFinished")
    private boolean isFinished;

    @SerializedName("userFinishCount")
    private Integer userFinishCount;

    @SerializedName("rootBookName")
    private String rootBookName;

    @SerializedName("rootBookSort")
    private String rootBookSort;

    @SerializedName("parentBookType")
    private String parentBookType;

    @SerializedName("parentBookSort")
    private String parentBookSort;

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and both give "0". Otherwise surrounding
     * whitespace is trimmed, so "  12 " gives "12" and a value of only spaces gives "". The raw
     * field, not this normalised form, is what gets parcelled.
     */
    public String getRootBookSort() {

        if (!TextUtils.isEmpty(rootBookSort))
            return rootBookSort.trim();

        return "0";
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    public String getParentBookType() {
        return parentBookType;
    }

    public void setParentBookType(String parentBookType) {
        this.parentBookType = parentBookType;
    }

    public String getParentBookSort() {
        return parentBookSort;
    }

    public void setParentBookSort(String parentBookSort) {
        this.parentBookSort = parentBookSort;
    }

    /**
     * Static, so it always hands back the base class's creator, never one of a subclass.
     */
    public static Parcelable.Creator<ScenarioLessonAbstract> getCREATOR() {
        return CREATOR;
    }

    public Integer getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(Integer userFinishCount) {
        this.userFinishCount = userFinishCount;
    }

    public String getId() {
        return Id;
    }
    public void setId(String value) {
        this.Id = value;
    }

    public String getParentId() {
        return ParentId;
    }
    public void setParentId(String value) { this.ParentId = value; }

    public String getName() {
        return Name;
    }
    public void setName(String value) {
        this.Name = value;
    }

    public String getNativeName() {
        return NativeName;
    }
    public void setNativeName(String value) {
        this.NativeName = value;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public List<String> getTags() {
        return Tags;
    }
    public void setTags(List<String> value) {
        this.Tags = value;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }
    public void setDifficultyLevel(Integer value) {
        this.DifficultyLevel = value;
    }

    public String getVersion() {
        return Version;
    }
    public void setVersion(String value) {
        this.Version = value;
    }

    public float getLearnRate() {
        return LearnRate;
    }
    public void setLearnRate(float value) {
        this.LearnRate = value;
    }

    public List<String> getLessonIcons() {
        return LessonIcons;
    }
    public void setLessonIcons(List<String> value) {
        this.LessonIcons = value;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public String getqEndId() {
        return qEndId;
    }

    public void setqEndId(String qEndId) {
        this.qEndId = qEndId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here is the wire format: the Parcel constructor below reads in the same
        // sequence, and a ScenarioLesson's own fields follow right after qEndId.
        out.writeString(this.Id);
        out.writeString(this.ParentId);
        out.writeString(this.maxTime);
        out.writeString(this.Name);
        out.writeString(this.NativeName);
        out.writeString(this.ImageUrl);
        out.writeStringList(this.Tags);
        // Presence byte, then value: DifficultyLevel 3 writes byte 1 and int 3, while null writes
        // only byte 0. The reader depends on this byte to know whether an int follows.
        if (this.DifficultyLevel == null)
            out.writeByte((byte) 0);
        else {
            out.writeByte((byte) 1);
            out.writeInt(this.DifficultyLevel);
        }
        out.writeString(this.Version);
        out.writeFloat(this.LearnRate);
        out.writeStringList(this.LessonIcons);
        out.writeByte((byte) (isFinished ? 1 : 0));
        // writeValue adds a type tag, so a null count survives the round trip without a separate
        // flag.
        out.writeValue(this.userFinishCount);

        out.writeString(this.rootBookName);
        out.writeString(this.rootBookSort);
        out.writeString(this.parentBookType);
        out.writeString(this.parentBookSort);
        // A primitive int, so it is always written, as 0 when never set.
        out.writeInt(this.mediaType);
        out.writeString(this.qEndId);
    }

    public ScenarioLessonAbstract() {
        // No operation
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order. A mismatch in count or type
     * shifts every later read, including a subclass's.
     */
    protected ScenarioLessonAbstract(Parcel in) {
        this.Id = in.readString();
        this.ParentId = in.readString();
        this.maxTime = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        this.ImageUrl = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so Tags and
        // LessonIcons keep their null state.
        this.Tags = in.createStringArrayList();
        if (in.readByte() == 0) {
            this.DifficultyLevel = null;
        } else {
            this.DifficultyLevel = in.readInt();
        }
        this.Version = in.readString();
        this.LearnRate = in.readFloat();
        this.LessonIcons = in.createStringArrayList();
        // Any non-zero byte counts as true; the writer only produces 0 or 1.
        this.isFinished = in.readByte() != 0;
        this.userFinishCount = (Integer) in.readValue(Integer.class.getClassLoader());

        this.rootBookName = in.readString();
        this.rootBookSort = in.readString();
        this.parentBookType = in.readString();
        this.parentBookSort = in.readString();
        this.mediaType = in.readInt();
        this.qEndId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by readParcelable and createTypedArrayList to rebuild the base type; ScenarioLesson
     * declares its own CREATOR that hides this one.
     */
    public static final Parcelable.Creator<ScenarioLessonAbstract> CREATOR = new Parcelable.Creator<ScenarioLessonAbstract>() {
        @Override
        public ScenarioLessonAbstract createFromParcel(Parcel in) {
            return new ScenarioLessonAbstract(in);
        }

        @Override
        public ScenarioLessonAbstract[] newArray(int size) {
            return new ScenarioLessonAbstract[size];
        }
    };

    @Override
    public String toString() {
        // Lists most fields for logging; mediaType and qEndId are not included.
        return "ScenarioLessonAbstract{" +
                "Id='" + Id + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", maxTime='" + maxTime + '\'' +
                ", Name='" + Name + '\'' +
                ", NativeName='" + NativeName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", Tags=" + Tags +
                ", DifficultyLevel=" + DifficultyLevel +
                ", Version='" + Version + '\'' +
                ", LearnRate=" + LearnRate +
                ", LessonIcons=" + LessonIcons +
                ", isFinished=" + isFinished +
                ", rootBookName='" + rootBookName + '\'' +
                ", rootBookSort='" + rootBookSort + '\'' +
                ", parentBookType='" + parentBookType + '\'' +
                ", parentBookSort='" + parentBookSort + '\'' +
                ", userFinishCount='" + userFinishCount + '\'' +
                '}';
    }

}
