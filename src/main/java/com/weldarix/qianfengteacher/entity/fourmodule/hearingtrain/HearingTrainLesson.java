/*
 * Models one hearing-training lesson as decoded from JSON: its media sentences (introduction,
 * keyed comments, summary), learning items, video links, chat turns, quizzes, and catalogue data
 * such as id, parent id, names, tags, difficulty and version. Beyond the accessors, its work is
 * the Parcelable round trip, in which writeToParcel and the parcel constructor walk the fields in
 * one shared positional order. Nested objects go through their own CREATORs or class loaders, and
 * lists carry a leading count. Nullable values that cannot be written directly get a presence byte
 * first. Any field added or moved must change in both methods at the same position.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonType;
import com.weldarix.qianfengteacher.data.Client.VideoSentence;

import java.util.ArrayList;
import java.util.List;

public class HearingTrainLesson implements Parcelable {
    @SerializedName("intro")
    private VideoSentence Introduction;

    /**
     * Each pair links an Integer to a VideoSentence. Pair is not Parcelable, so writeToParcel
     * writes the two halves by hand.
     */
    @SerializedName("comments")
    private List<Pair<Integer, VideoSentence>> Comments;

    @SerializedName("summary")
    private VideoSentence Summary;

    @SerializedName("learningItem")
    private List<ScenarioLessonLearningItem> LearningItems;

    @SerializedName("videoUrl")
    private String VideoURL;

    @SerializedName("videoBackgroundImg")
    private String VideoBackgroundImg;

    @SerializedName("chatTurn")
    private List<ChatTurn> chatTurn;

    @SerializedName("modelType")
    private String ModelType;

    @SerializedName("quizzes")
    private List<HearingTrainQuiz> Quizzes;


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

    /**
     * Boxed so that an absent JSON value stays null; the parcel code keeps that null with a
     * presence byte.
     */
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    @SerializedName("version")
    private String Version;

    @Override
    public String toString() {
        return "HearingTrainLesson{" +
                "Introduction=" + Introduction +
                ", Comments=" + Comments +
                ", Summary=" + Summary +
                ", LearningItems=" + LearningItems +
                ", VideoURL='" + VideoURL + '\'' +
                ", VideoBackgroundImg='" + VideoBackgroundImg + '\'' +
                ", chatTurn=" + chatTurn +
                ", ModelType='" + ModelType + '\'' +
                ", Quizzes=" + Quizzes +
                ", Id='" + Id + '\'' +
                ", LessonType=" + LessonType +
                ", ParentId='" + ParentId + '\'' +
                ", Name='" + Name + '\'' +
                ", NativeName='" + NativeName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", Tags=" + Tags +
                ", DifficultyLevel=" + DifficultyLevel +
                ", Version='" + Version + '\'' +
                '}';
    }

    /**
     * The parcel layout is positional, so each read must mirror the matching write in
     * writeToParcel one for one. Introduction and the comments are read before Summary because they
     * are written first.
     */
    protected HearingTrainLesson(Parcel in) {
        // Introduction and Summary may be null; readParcelable returns null wherever
        // writeParcelable wrote a null marker.
        Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        // Each comment is its Integer key then its sentence, after their count; -1 (a null list)
        // comes back as an empty list.
        Comments = new ArrayList<Pair<Integer, VideoSentence>>();
        int commentCount = in.readInt();
        for (int i = 0; i < commentCount; i++) {
            // readValue returns Object, so this cast relies on the writer having used writeValue
            // on an Integer key.
            Integer first = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence second = in.readParcelable(VideoSentence.class.getClassLoader());
            Comments.add(new Pair<Integer, VideoSentence>(first, second));
        }
        Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        // createTypedArrayList turns the -1 count that writeTypedList writes for a null list back
        // into null. This differs from Comments, which always becomes a list.
        LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        VideoURL = in.readString();
        VideoBackgroundImg = in.readString();
        // chatTurn is rebuilt through ChatTurn.CREATOR, so the matching writeTypedList call must
        // stay at the same position in writeToParcel.
        chatTurn = in.createTypedArrayList(ChatTurn.CREATOR);
        ModelType = in.readString();
        Quizzes = in.createTypedArrayList(HearingTrainQuiz.CREATOR);
        Id = in.readString();
        // The lesson type was written with writeValue, which tags its kind, so readValue can
        // rebuild it and the cast restores the declared type.
        LessonType = (ScenarioLessonType) in.readValue(ScenarioLessonType.class.getClassLoader());
        ParentId = in.readString();
        Name = in.readString();
        NativeName = in.readString();
        ImageUrl = in.readString();
        // Pairs with writeStringList; a null tag list comes back as null.
        Tags = in.createStringArrayList();
        // A zero byte means no difficulty was set, and any other byte means an int follows. For
        // example, a level of 3 is written as byte 1 and then int 3.
        if (in.readByte() == 0) {
            DifficultyLevel = null;
        } else {
            DifficultyLevel = in.readInt();
        }
        Version = in.readString();
    }

    public VideoSentence getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(VideoSentence introduction) {
        Introduction = introduction;
    }

    /**
     * Returns the live list. After a parcel round trip it is never null, but one set from JSON or
     * through setComments may be.
     */
    public List<Pair<Integer,VideoSentence>> getComments() {
        return Comments;
    }

    public void setComments(List<Pair<Integer, VideoSentence>> comments) {
        Comments = comments;
    }

    public VideoSentence getSummary() {
        return Summary;
    }

    public void setSummary(VideoSentence summary) {
        Summary = summary;
    }

    public List<ScenarioLessonLearningItem> getLearningItems() {
        return LearningItems;
    }

    public void setLearningItems(List<ScenarioLessonLearningItem> learningItems) {
        LearningItems = learningItems;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoUrl) {
        VideoURL = videoUrl;
    }

    public String getVideoBackgroundImg() {
        return VideoBackgroundImg;
    }

    public void setVideoBackgroundImg(String videoBackgroundImg) {
        VideoBackgroundImg = videoBackgroundImg;
    }

    public List<ChatTurn> getChatTurn() {
        return chatTurn;
    }

    public void setChatTurn(List<ChatTurn> chatTurn) {
        this.chatTurn = chatTurn;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String modelType) {
        ModelType = modelType;
    }

    public List<HearingTrainQuiz> getQuizzes() {
        return Quizzes;
    }

    public void setQuizzes(List<HearingTrainQuiz> quizzes) {
        Quizzes = quizzes;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Introduction, flags);
        // The count comes first so the reader knows how many key-and-sentence pairs to consume; -1
        // stands for a null list.
        if (Comments == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(Comments.size());
            for (Pair<Integer, VideoSentence> comment : Comments) {
                // writeValue accepts a null Integer key, whereas passing it to writeInt would
                // unbox null and throw.
                dest.writeValue(comment.first);
                dest.writeParcelable(comment.second, flags);
            }
        }
        dest.writeParcelable(Summary, flags);
        dest.writeTypedList(LearningItems);
        dest.writeString(VideoURL);
        dest.writeString(VideoBackgroundImg);
        dest.writeTypedList(chatTurn);
        dest.writeString(ModelType);
        // writeTypedList calls each HearingTrainQuiz's own writeToParcel, so the quiz layout is
        // nested inside this lesson's parcel.
        dest.writeTypedList(Quizzes);
        dest.writeString(Id);
        // Must stay between Id and ParentId to match the read order in the constructor.
        dest.writeValue(LessonType);
        dest.writeString(ParentId);
        dest.writeString(Name);
        dest.writeString(NativeName);
        dest.writeString(ImageUrl);
        dest.writeStringList(Tags);
        // The presence byte lets a null level survive, since unboxing null into writeInt would
        // throw.
        if (DifficultyLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(DifficultyLevel);
        }
        // Version is last on both sides; new fields go after it, here and in the constructor
        // together.
        dest.writeString(Version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild lessons, for example when
     * HearingTrainLessonResult reads its lesson.
     */
    public static final Creator<HearingTrainLesson> CREATOR = new Creator<HearingTrainLesson>() {
        @Override
        public HearingTrainLesson createFromParcel(Parcel in) {
            return new HearingTrainLesson(in);
        }

        @Override
        public HearingTrainLesson[] newArray(int size) {
            return new HearingTrainLesson[size];
        }
    };


}
