/*
 * Holds one lesson summary as Gson reads it from JSON keys such as id, type, pid and name, and
 * carries it between Android components as a Parcelable. writeToParcel lets ResultContract write
 * its part first and then writes the own fields in a fixed order. The Parcel constructor reads
 * them back in exactly that order, so the two must be edited together. parentBookSort is set only
 * through its setter and is neither parcelled nor printed by toString, so it is null after a
 * parcel round trip.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Gson annotations map JSON keys to the capitalised fields; Integer rather than int lets count
 * and difficultyLevel stay null when the key is missing.
 */
public class LessonAbstract extends ResultContract {

    // 课程id
    @SerializedName("id")
    private String Id;

    // 课程类型
    @SerializedName("type")
    private LessonType lessonType;

    // 课程父id
    @SerializedName("pid")
    private String ParentId;

    // 课程名称
    @SerializedName("name")
    private String Name;

    // 课程母语名称
    @SerializedName("nativeName")
    private String NativeName;

    // 课程标签
    @SerializedName("tags")
    private List<String> Tags;

    // 课程测试数量
    @SerializedName("count")
    private Integer QuizzesCount;

    // 课程背景
    @SerializedName("backgroundImage")
    private String ImageUrl;

    // 课程难度等级
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    // 课程版本
    @SerializedName("version")
    private String Version;

    // 所属书本排序，不参与序列化
    private String parentBookSort;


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

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public Integer getQuizzesCount() {
        return QuizzesCount;
    }

    public void setQuizzesCount(Integer quizzesCount) {
        QuizzesCount = quizzesCount;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getParentBookSort() {
        return parentBookSort;
    }

    public void setParentBookSort(String parentBookSort) {
        this.parentBookSort = parentBookSort;
    }

    @Override
    public String toString() {
        // parentBookSort is left out of the printed form.
        return "LessonAbstract{" +
                "Id='" + Id + '\'' +
                ", LessonType=" + lessonType +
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


    /**
     * Android calls createFromParcel when it rebuilds a LessonAbstract, for example one nested in
     * ListLessonsResult, and that call delegates to the protected Parcel constructor.
     */
    public static final Creator<LessonAbstract> CREATOR = new Creator<LessonAbstract>() {
        @Override
        public LessonAbstract createFromParcel(Parcel in) {
            return new LessonAbstract(in);
        }

        @Override
        public LessonAbstract[] newArray(int size) {
            return new LessonAbstract[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before
        // reading any own field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        // The enum travels as its ordinal, with -1 standing for null; for example TestLesson is
        // written as 7 and read back as LessonType.values()[7]. Reordering the LessonType
        // constants changes which type an ordinal maps to.
        dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.NativeName);
        // A null Tags list is written as a -1 length and read back as null, while an empty list
        // comes back as a new empty ArrayList.
        dest.writeStringList(this.Tags);
        // writeValue is used for the Integer fields so that null survives; readValue in the
        // constructor returns either null or an Integer.
        dest.writeValue(this.QuizzesCount);
        dest.writeString(this.ImageUrl);
        dest.writeValue(this.DifficultyLevel);
        dest.writeString(this.Version);
    }

    /**
     * No-argument constructor for Gson and for callers that fill the object through the setters.
     */
    public LessonAbstract() {
    }

    protected LessonAbstract(Parcel in) {
        super(in);
        this.Id = in.readString();
        int tmpLessonType = in.readInt();
        // Mirrors the -1 sentinel from writeToParcel; any other value indexes values() directly,
        // so a number outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        this.lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.NativeName = in.readString();
        this.Tags = in.createStringArrayList();
        this.QuizzesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ImageUrl = in.readString();
        this.DifficultyLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Version = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }
}
