/*
 * Holds the summary of a scenario lesson as Gson reads it from JSON: id and parent id, type,
 * names, image, tags, difficulty, version, learn rate, icons and the user's progress counts. It
 * extends ResultContract and is the base of ScenarioLesson, whose parcel layout begins with the
 * fields written here. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, since Parcel data carries no field names.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioLessonAbstract extends ResultContract {
    @SerializedName("id")
    private String Id;

    /**
     * Gson decodes this into ScenarioLessonType; the Parcel code passes it with writeValue, not by
     * ordinal.
     */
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

    /**
     * Nullable: a missing difficultyLevel stays null, and the Parcel code records that with a flag
     * byte.
     */
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    @SerializedName("version")
    private String Version;

    /**
     * A primitive, so a missing learnRate leaves 0.
     */
    @SerializedName("learnRate")
    private float LearnRate;

    @SerializedName("lessonIcons")
    private List<String> LessonIcons;

    @SerializedName("isFinished")
    private boolean isFinished;

    /**
     * Stored as an int although the accessors below use Integer; a missing JSON value leaves 0.
     */
    @SerializedName("userFinishCount")
    private int userFinishCount;

    @SerializedName("correctCount")
    private int correctCount;

    @SerializedName("wrongCount")
    private int wrongCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Boxes the int field, so it never returns null.
     */
    public Integer getUserFinishCount() {
        return userFinishCount;
    }

    /**
     * The argument is unboxed into the int field, so passing null throws a NullPointerException.
     */
    public void setUserFinishCount(Integer userFinishCount) {
        this.userFinishCount = userFinishCount;
    }

    //region Get-Set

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

    //endregion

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
                ", userFinishCount='" + userFinishCount + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        // writeValue sends the enum, or null, through Parcel's generic value path, which is why
        // the reader casts readValue and supplies the enum's class loader.
        dest.writeValue(this.LessonType);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.NativeName);
        dest.writeString(this.ImageUrl);
        dest.writeStringList(this.Tags);
        // A flag byte comes before the optional int: null is written as 0 alone, and a level of 3
        // as 1 followed by 3; the reader checks the byte to decide whether an int follows.
        if (this.DifficultyLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.DifficultyLevel);
        }
        dest.writeString(this.Version);
        dest.writeFloat(this.LearnRate);
        dest.writeStringList(this.LessonIcons);
        // The flag is stored as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isFinished ? 1 : 0));
        dest.writeInt(this.userFinishCount);
        dest.writeInt(this.correctCount);
        dest.writeInt(this.wrongCount);
    }

    /**
     * Mirrors writeToParcel field for field; ScenarioLesson calls it through super(in) before
     * reading its own fields, so any change here must be matched in writeToParcel.
     */
    protected ScenarioLessonAbstract(Parcel in) {
        this.Id = in.readString();
        this.LessonType = (ScenarioLessonType) in.readValue(ScenarioLessonType.class.getClassLoader());
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        this.ImageUrl = in.readString();
        this.Tags = in.createStringArrayList();
        if (in.readByte() == 0) {
            this.DifficultyLevel = null;
        } else {
            this.DifficultyLevel = in.readInt();
        }
        this.Version = in.readString();
        this.LearnRate = in.readFloat();
        this.LessonIcons = in.createStringArrayList();
        this.isFinished = in.readByte() != 0;
        this.userFinishCount = in.readInt();
        this.correctCount = in.readInt();
        this.wrongCount = in.readInt();
    }

    /**
     * Rebuilds a plain ScenarioLessonAbstract; subclasses supply their own CREATOR so that their
     * extra fields are read.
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
