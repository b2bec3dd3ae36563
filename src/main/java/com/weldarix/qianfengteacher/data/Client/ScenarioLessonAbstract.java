/*
 * Carries the summary data of a scenario lesson: id, type, parent id, names, book sort key, image,
 * tags, difficulty, version, learn rate, icons, finished flag and per-leaf score records. Gson
 * fills the annotated fields from their JSON keys, and fills leafScores from its own field name
 * since it has no annotation. For Parcel transport, writeToParcel and the Parcel constructor
 * handle the fields in one fixed order, ending with the leaf score block that the static
 * writeLeafScores and readLeafScores helpers encode. ScenarioSubLesson reuses those helpers, and
 * ScenarioLesson appends its own fields after this class's block.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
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

    @SerializedName("rootBookName")
    private String rootBookName;

    @SerializedName("rootBookSort")
    private String rootBookSort;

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

    /**
     * Defaults to false, and the public no-arg constructor lets that initializer run, so JSON
     * without isFinished leaves it false.
     */
    @SerializedName("isFinished")
    private boolean isFinished = false;


    private List<LeafScoreData> leafScores;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<LeafScoreData> getLeafScores() {
        return leafScores;
    }

    public void setLeafScores(List<LeafScoreData> leafScores) {
        this.leafScores = leafScores;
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

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    /**
     * Falls back to "0" when the value is null or empty, and otherwise trims it: " 12 " gives "12"
     * and null gives "0". A blank "  " gives "", because isEmpty checks only the length before the
     * trim.
     */
    public String getRootBookSort() {
        if(!TextUtils.isEmpty(rootBookSort)){
            return rootBookSort.trim();
        }else {
            return "0";
        }

    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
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

    /**
     * Plain holder that Gson fills from the field names id, type, count and scores; scores may be
     * null, and the Parcel helpers below carry it through writeList and readArrayList.
     */
    public static class LeafScoreData{
        private String id;
        private int type;
        private int count;
        private List<Integer> scores;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Integer> getScores() {
            return scores;
        }

        public void setScores(List<Integer> scores) {
            this.scores = scores;
        }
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
                '}';
    }

    /**
     * Reads in the order writeToParcel writes. rootBookSort sits after the finished flag, not next
     * to rootBookName, and moving it on one side alone would shift every later read.
     */
    protected ScenarioLessonAbstract(Parcel in) {
        this.Id = in.readString();
        // LessonType goes through writeValue and readValue, which carry an enum as a Serializable
        // value and also handle null.
        this.LessonType = (ScenarioLessonType) in.readValue(ScenarioLessonType.class.getClassLoader());
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.rootBookName = in.readString();
        this.NativeName = in.readString();
        this.ImageUrl = in.readString();
        this.Tags = in.createStringArrayList();
        // A leading byte tells whether DifficultyLevel is present: 0 means null with no int
        // following, and any other value means the next int holds the level.
        if (in.readByte() == 0) {
            this.DifficultyLevel = null;
        } else {
            this.DifficultyLevel = in.readInt();
        }
        this.Version = in.readString();
        this.LearnRate = in.readFloat();
        this.LessonIcons = in.createStringArrayList();
        isFinished = in.readByte() != 0;
        this.rootBookSort = in.readString();
        this.leafScores = readLeafScores(in);
    }

    // LeafScoreData is not Parcelable, so each leaf goes as its four fields after the count; -1
    // marks a null list. ScenarioSubLesson uses the same layout.
    static void writeLeafScores(Parcel dest, List<LeafScoreData> leafScores) {
        if (leafScores == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(leafScores.size());
            for (LeafScoreData leaf : leafScores) {
                dest.writeString(leaf.getId());
                dest.writeInt(leaf.getType());
                dest.writeInt(leaf.getCount());
                dest.writeList(leaf.getScores());
            }
        }
    }

    /**
     * Mirrors writeLeafScores: a negative count returns null, zero returns an empty list, and a
     * count of 2 reads two id/type/count/scores groups in turn.
     */
    static List<LeafScoreData> readLeafScores(Parcel in) {
        int leafCount = in.readInt();
        if (leafCount < 0) {
            return null;
        }
        List<LeafScoreData> leafScores = new ArrayList<>(leafCount);
        for (int i = 0; i < leafCount; i++) {
            LeafScoreData leaf = new LeafScoreData();
            leaf.setId(in.readString());
            leaf.setType(in.readInt());
            leaf.setCount(in.readInt());
            // readArrayList pairs with writeList on the write side, so a null scores list comes
            // back null and each score keeps its boxed Integer value.
            leaf.setScores(in.readArrayList(Integer.class.getClassLoader()));
            leafScores.add(leaf);
        }
        return leafScores;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeValue(this.LessonType);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.rootBookName);
        dest.writeString(this.NativeName);
        dest.writeString(this.ImageUrl);
        dest.writeStringList(this.Tags);
        // The presence byte lets a null Integer through without a sentinel value; a level of 3 is
        // written as byte 1 followed by int 3.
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
        dest.writeString(this.rootBookSort);
        // The leaf block must stay last here, because ScenarioLesson starts writing its own fields
        // as soon as super.writeToParcel returns.
        writeLeafScores(dest, this.leafScores);
    }

    public ScenarioLessonAbstract() {
    }

    /**
     * Builds plain ScenarioLessonAbstract objects; ScenarioSubLesson passes this CREATOR to
     * createTypedArrayList for its sub-lesson list.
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

    @Override
    public int describeContents() {
        return 0;
    }
}
