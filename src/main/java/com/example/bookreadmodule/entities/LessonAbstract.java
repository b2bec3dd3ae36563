/*
 * Metadata shared by lessons, such as ids, type, names, tags, counts and version, mapped by Gson
 * from the key on each field. It extends ResultContract and is Parcelable. writeToParcel writes
 * the ResultContract fields through super, then these fields in declaration order, and the
 * protected constructor reads them back in that exact order. A new field must therefore go into
 * both methods at the same position. Subclasses such as Lesson append their own fields after this
 * block.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonAbstract extends ResultContract {

    /**
     * Id : string
     * LessonType : Integer
     * ParentId : string
     * Name : string
     * NativeName : string
     */
    @SerializedName("id")
    private String Id;
    /**
     * Gson resolves this field through the SerializedName names on the LessonType constants. A
     * JSON value of 1 or "1" becomes PhonemeLesson, and an unknown value becomes null.
     */
    @SerializedName("type")
    private LessonType LessonType;
    @SerializedName("pid")
    private String ParentId;
    @SerializedName("name")
    private String Name;
    @SerializedName("nativeName")
    private String NativeName;

    @SerializedName("tags")
    private List<String> Tags;

    /**
     * Boxed Integer, so a missing "count" stays null instead of becoming 0. DifficultyLevel works
     * the same way.
     */
    @SerializedName("count")
    private Integer QuizzesCount;

    @SerializedName("backgroundImage")
    private String ImageUrl;

    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    @SerializedName("version")
    private String Version;

    public LessonAbstract() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public LessonType getLessonType() {
        return LessonType;
    }

    public void setLessonType(LessonType lessonType) {
        this.LessonType = lessonType;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        this.ParentId = parentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        this.NativeName = nativeName;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        this.Tags = tags;
    }

    public Integer getQuizzesCount() {
        return QuizzesCount;
    }

    public void setQuizzesCount(Integer quizzesCount) {
        this.QuizzesCount = quizzesCount;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        this.Version = version;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        this.DifficultyLevel = difficultyLevel;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        // Writes the ordinal, or -1 for null. LessonType's ordinals match its getValue codes, but
        // the reader below depends only on the order of the constants.
        dest.writeInt(this.LessonType == null ? -1 : this.LessonType.ordinal());
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.NativeName);
        dest.writeStringList(this.Tags);
        // writeValue tags the value with its type, so a null Integer survives the round trip and
        // readValue returns it as null.
        dest.writeValue(this.QuizzesCount);
        dest.writeString(this.ImageUrl);
        dest.writeValue(this.DifficultyLevel);
        dest.writeString(this.Version);
    }

    /**
     * The read order mirrors writeToParcel exactly. Reading one field early or late misaligns
     * every field after it.
     */
    protected LessonAbstract(Parcel in) {
        super(in);
        this.Id = in.readString();
        int tmpLessonType = in.readInt();
        // Example: a stored 2 restores ChallengeLesson, and -1 restores null.
        this.LessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so Tags keeps
        // either its list or its null.
        this.Tags = in.createStringArrayList();
        this.QuizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ImageUrl = in.readString();
        this.DifficultyLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Version = in.readString();
    }

    /**
     * Rebuilds a plain LessonAbstract. Lesson defines its own CREATOR so that its quiz list is
     * restored too.
     */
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
                "Id='" + Id + '\'' +
                ", LessonType=" + LessonType +
                ", ParentId='" + ParentId + '\'' +
                ", Name='" + Name + '\'' +
                ", NativeName='" + NativeName + '\'' +
                ", Tags=" + Tags +
                ", QuizzesCount=" + QuizzesCount +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", DifficultyLevel=" + DifficultyLevel +
                ", Version='" + Version + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
