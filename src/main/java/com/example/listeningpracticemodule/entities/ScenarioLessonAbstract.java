/*
 * Holds the summary of one scenario lesson as Gson fills it from JSON, and passes it between
 * Android components as a Parcelable. Gson sets each private field from the key in its
 * @SerializedName, so the Java field names can change but the annotation strings fix the JSON
 * contract. writeToParcel and the Parcel constructor form a pair that must read exactly what was
 * written, in the same order and with the same encodings. CREATOR calls that constructor to
 * rebuild instances.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonAbstract extends ResultContract {

    @SerializedName("id")
    private String Id;
    @SerializedName("type")
    private ScenarioLessonType LessonType;
    @SerializedName("pid")
    private String ParentId;
    @SerializedName("name")
    private String Name;
    @SerializedName("nativeName")
    private String NativeName;
    @SerializedName("backgroundImage")
    private String ImageUrl;
    @SerializedName("tags")
    private List<String> Tags;
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;
    @SerializedName("version")
    private String Version;
    @SerializedName("learnRate")
    private float LearnRate;
    @SerializedName("lessonIcons")
    private List<String> LessonIcons;
    @SerializedName("isFinished")
    private boolean isFinished;

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    public String getRootBookSort() {
        return rootBookSort;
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
     * These four book fields and userFinishCount are declared below their accessors; where a field
     * sits among the members has no effect on Gson or on the parcel layout.
     */
    @SerializedName("rootBookName")

    private  String rootBookName;

    @SerializedName("rootBookSort")
    private  String rootBookSort;

    @SerializedName("parentBookType")
    private  String parentBookType;

    @SerializedName("parentBookSort")
    private  String parentBookSort;


    /**
     * Returns the same static CREATOR instance, for callers that want it through a method.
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
     * Kept as a String exactly as the JSON gives it; nothing here parses it to a number.
     */
    @SerializedName("userFinishCount")
    private  String userFinishCount;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public ScenarioLessonType getLessonType() {
        return LessonType;
    }

    public void setLessonType(ScenarioLessonType lessonType) {
        LessonType = lessonType;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        NativeName = nativeName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public float getLearnRate() {
        return LearnRate;
    }

    public void setLearnRate(float learnRate) {
        LearnRate = learnRate;
    }

    public List<String> getLessonIcons() {
        return LessonIcons;
    }

    public void setLessonIcons(List<String> lessonIcons) {
        LessonIcons = lessonIcons;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    @Override
    public String toString() {
        // Lists every field declared in this class, with the lists printed through their own
        // toString; the enum prints by its constant name.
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

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format: Id, LessonType, ParentId, Name, NativeName, ImageUrl,
        // Tags, DifficultyLevel, Version, LearnRate, LessonIcons, isFinished, userFinishCount,
        // then the four book fields. Adding, removing or moving a write without the matching read
        // in the constructor shifts every later field.
        dest.writeString(this.Id);
        // writeValue tags the value with its kind; an enum constant goes as a Serializable, and
        // null is also accepted.
        dest.writeValue(this.LessonType);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.NativeName);
        dest.writeString(this.ImageUrl);
        // writeStringList marks a null list distinctly, so createStringArrayList gives null back
        // for it.
        dest.writeStringList(this.Tags);
        // A presence byte comes before the int so that null survives: null writes only the byte 0,
        // while 3 writes the byte 1 followed by the int 3.
        if (this.DifficultyLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.DifficultyLevel);
        }
        dest.writeString(this.Version);
        dest.writeFloat(this.LearnRate);
        dest.writeStringList(this.LessonIcons);
        // The flag goes as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isFinished ? 1 : 0));
        // userFinishCount goes before the book fields rather than in declaration order; the
        // constructor mirrors this.
        dest.writeString(this.userFinishCount);

        dest.writeString(this.rootBookName);
        dest.writeString(this.rootBookSort);
        dest.writeString(this.parentBookType);
        dest.writeString(this.parentBookSort);
    }

    public ScenarioLessonAbstract() {
    }

    /**
     * Reads the fields back in writeToParcel's order; each read consumes exactly what its matching
     * write produced.
     */
    protected ScenarioLessonAbstract(Parcel in) {
        this.Id = in.readString();
        // The class loader lets readValue resolve the serialized enum; the cast holds because only
        // a ScenarioLessonType or null was written here.
        this.LessonType = (ScenarioLessonType) in.readValue(ScenarioLessonType.class.getClassLoader());
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        this.ImageUrl = in.readString();
        this.Tags = in.createStringArrayList();
        // Consumes the presence byte first; an int follows only when that byte was nonzero.
        if (in.readByte() == 0) {
            this.DifficultyLevel = null;
        } else {
            this.DifficultyLevel = in.readInt();
        }
        this.Version = in.readString();
        this.LearnRate = in.readFloat();
        this.LessonIcons = in.createStringArrayList();
        // Any nonzero byte means true, matching the 1 written for true.
        this.isFinished = in.readByte() != 0;
        this.userFinishCount = in.readString();

        this.rootBookName=in.readString();
        this.rootBookSort=in.readString();
        this.parentBookType=in.readString();

        this.parentBookSort=in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel;
     * newArray supplies typed arrays when arrays of this class are unparceled.
     */
    public static final Parcelable.Creator<ScenarioLessonAbstract> CREATOR = new Parcelable.Creator<ScenarioLessonAbstract>() {
        @Override
        public ScenarioLessonAbstract createFromParcel(Parcel source) {
            return new ScenarioLessonAbstract(source);
        }

        @Override
        public ScenarioLessonAbstract[] newArray(int size) {
            return new ScenarioLessonAbstract[size];
        }
    };
}
