/*
 * Describes a scenario lesson: its id, type, parent id, names in two languages, image, tags,
 * difficulty, version, learn rate, icons, finish flag, finish count and the root and parent book
 * fields, each filled by Gson from the JSON key on its field. It is the parent of ScenarioLesson
 * and gives these fields Parcel support. writeToParcel and the Parcel constructor walk the fields
 * in one shared order, which is not the declaration order. A new field must therefore be added at
 * the same position in both methods.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonAbstract extends ResultContract {
    @SerializedName("id")
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Gson maps the JSON type value through ScenarioLessonType's SerializedName strings "0" to
     * "6". Any value outside that set leaves this field null.
     */
    @SerializedName("type")
    private ScenarioLessonType LessonType;

    public ScenarioLessonType getLessonType() {
        return LessonType;
    }

    public void setLessonType(ScenarioLessonType lessonType) {
        LessonType = lessonType;
    }

    @SerializedName("pid")
    private String ParentId;

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    @SerializedName("name")
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    @SerializedName("nativeName")
    private String NativeName;

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        NativeName = nativeName;
    }

    @SerializedName("backgroundImage")
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    @SerializedName("tags")
    private List<String> Tags;

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    public Integer getDifficultyLevel() { return DifficultyLevel; }
    public void setDifficultyLevel(Integer difficultyLevel) { DifficultyLevel = difficultyLevel; }

    @SerializedName("version")
    private String Version;

    public String getVersion() { return Version; }
    public void setVersion(String version) { Version = version; }

    /**
     * This is a primitive, so it stays 0 when the JSON leaves it out and can never be null, unlike
     * DifficultyLevel.
     */
    @SerializedName("learnRate")
    private float LearnRate;

    public float getLearnRate() {
        return LearnRate;
    }

    public void setLearnRate(float learnRate) {
        LearnRate = learnRate;
    }

    @SerializedName("lessonIcons")
    private List<String> LessonIcons;

    public List<String> getLessonIcons() { return LessonIcons; }

    public void setLessonIcons(List<String> lessonIcons) { LessonIcons = lessonIcons; }

    @SerializedName("isFinished")
    private boolean isFinished;

    public boolean isFinished() { return isFinished; }

    public void setFinished(boolean finished) { isFinished = finished; }

    public ScenarioLessonAbstract() {
    }

    @Override
    public String toString() {
        return "ScenarioLessonAbstract{" +
                "Id='" + Id + '\'' +
                ", LessonType=" + LessonType +
                ", ParentId='" + ParentId + '\'' +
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

    @SerializedName("rootBookName")
    private String rootBookName;

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    @SerializedName("rootBookSort")
    private String rootBookSort;

    public String getRootBookSort() {
        return rootBookSort;
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    @SerializedName("parentBookType")
    private String parentBookType;

    public String getParentBookType() {
        return parentBookType;
    }

    public void setParentBookType(String parentBookType) {
        this.parentBookType = parentBookType;
    }

    @SerializedName("parentBookSort")
    private String parentBookSort;

    public String getParentBookSort() {
        return parentBookSort;
    }

    public void setParentBookSort(String parentBookSort) {
        this.parentBookSort = parentBookSort;
    }

    @SerializedName("userFinishCount")
    private String userFinishCount;

    /**
     * Static accessor that always returns this class's CREATOR. Called as
     * ScenarioLesson.getCREATOR(), it still yields the creator for ScenarioLessonAbstract, not the
     * subclass's own CREATOR.
     */
    public static Parcelable.Creator<ScenarioLessonAbstract> getCREATOR() {
        return CREATOR;
    }

    public String getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(String userFinishCount) {
        this.userFinishCount = userFinishCount;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, starting with Id. It calls no
     * Parcel-reading parent constructor, so ErrorCode and ErrorMessage are not read here.
     * Subclasses reach this constructor through super(in) before reading their own fields.
     */
    protected ScenarioLessonAbstract(Parcel in) {
        this.Id = in.readString();
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        this.ImageUrl = in.readString();
        this.Tags = in.createStringArrayList();
        // A 0 byte marks a null DifficultyLevel; any other byte means an int follows. For example,
        // level 3 is written as byte 1 and then int 3.
        if (in.readByte() == 0) {
            this.DifficultyLevel = null;
        } else {
            this.DifficultyLevel = in.readInt();
        }
        this.Version = in.readString();
        this.LearnRate = in.readFloat();
        this.LessonIcons = in.createStringArrayList();
        // Any nonzero byte reads as true; the writer only ever puts 1 or 0.
        this.isFinished = in.readByte() != 0;
        // userFinishCount is read before the book fields even though it is declared after them,
        // and both methods keep that order.
        this.userFinishCount = in.readString();
        this.rootBookName = in.readString();
        this.rootBookSort = in.readString();
        this.parentBookType = in.readString();
        this.parentBookSort = in.readString();
        // LessonType comes last. It is written with writeValue, which stores an enum as a
        // Serializable and also carries null, and it is cast back to the enum here.
        this.LessonType = (ScenarioLessonType) in.readValue(ScenarioLessonType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no ResultContract fields. ScenarioLesson calls this first and appends its own fields
     * after LessonType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.NativeName);
        dest.writeString(this.ImageUrl);
        dest.writeStringList(this.Tags);
        if (this.DifficultyLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.DifficultyLevel);
        }
        dest.writeString(this.Version);
        dest.writeFloat(this.LearnRate);
        dest.writeStringList(this.LessonIcons);
        dest.writeByte((byte) (this.isFinished ? 1 : 0));
        dest.writeString(this.userFinishCount);
        dest.writeString(this.rootBookName);
        dest.writeString(this.rootBookSort);
        dest.writeString(this.parentBookType);
        dest.writeString(this.parentBookSort);
        dest.writeValue(this.LessonType);
    }

    /**
     * Rebuilds only the fields listed above. A parcel written by a ScenarioLesson has to be read
     * through ScenarioLesson's own CREATOR to recover its extra fields.
     */
    public static final Creator<ScenarioLessonAbstract> CREATOR = new Creator<ScenarioLessonAbstract>() {
        public ScenarioLessonAbstract createFromParcel(Parcel source) {
            return new ScenarioLessonAbstract(source);
        }

        public ScenarioLessonAbstract[] newArray(int size) {
            return new ScenarioLessonAbstract[size];
        }
    };
}
