/*
 * Holds a full scenario lesson on top of the lesson summary fields: intro and summary video
 * sentences, numbered comments, learning items, video and background image addresses, conversation
 * turns and a model type, all read by Gson from their JSON keys. For parceling,
 * ScenarioLessonAbstract writes and reads its fields first and this class appends its own.
 * PracticeScenarioLesson appends after these, so a change to the order here shifts the layout it
 * reads. Comments are written by hand because android.util.Pair is not Parcelable.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioLesson extends ScenarioLessonAbstract implements Parcelable {

    @SerializedName("intro")
    private VideoSentence Introduction;

    /**
     * Each Pair holds an Integer with its VideoSentence; the Parcel code keeps both halves of
     * every pair, null Integers included.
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

    /// <summary>
    /// 会话原声
    /// </summary>
    @SerializedName("chatTurn")
    private List<ChatTurn> ChatTurn;

    @SerializedName("modelType")
    private String ModelType;

    public VideoSentence getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(VideoSentence introduction) {
        Introduction = introduction;
    }

    public List<Pair<Integer, VideoSentence>> getComments() {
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

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public String getVideoBackgroundImg() {
        return VideoBackgroundImg;
    }

    public void setVideoBackgroundImg(String videoBackgroundImg) {
        VideoBackgroundImg = videoBackgroundImg;
    }

    public List<ChatTurn> getChatTurn() {
        return ChatTurn;
    }

    public void setChatTurn(List<ChatTurn> chatTurn) {
        ChatTurn = chatTurn;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String modelType) {
        ModelType = modelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Introduction, flags);
        // The count also serves as a null flag: -1 for a null list, otherwise the size followed by
        // each pair. Two comments, for example, are written as 2, then first, second, first,
        // second.
        if (this.Comments == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.Comments.size());
            for (Pair<Integer, VideoSentence> comment : this.Comments) {
                // writeValue tags the Integer's type, so a null first half is allowed; the reader
                // casts readValue back to Integer.
                dest.writeValue(comment.first);
                // writeParcelable also accepts a null VideoSentence, which reads back as null.
                dest.writeParcelable(comment.second, flags);
            }
        }
        dest.writeParcelable(this.Summary, flags);
        // Typed lists store no class name for each element, so the reader must pass the matching
        // CREATOR for each list.
        dest.writeTypedList(this.LearningItems);
        dest.writeString(this.VideoURL);
        dest.writeString(this.VideoBackgroundImg);
        dest.writeTypedList(this.ChatTurn);
        dest.writeString(this.ModelType);
    }

    public ScenarioLesson() {
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order, after super(in) has taken the
     * lesson summary fields.
     */
    protected ScenarioLesson(Parcel in) {
        super(in);
        this.Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        this.Comments = new ArrayList<Pair<Integer, VideoSentence>>();
        // Each element is read back as its Integer and VideoSentence. A null Comments list comes
        // back as an empty list, unlike the typed lists below, which stay null.
        int commentCount = in.readInt();
        // Each pass reads one Integer and then one VideoSentence, matching the write loop; reading
        // them in the other order would misalign every later field.
        for (int i = 0; i < commentCount; i++) {
            Integer first = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence second = in.readParcelable(VideoSentence.class.getClassLoader());
            this.Comments.add(new Pair<Integer, VideoSentence>(first, second));
        }
        this.Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        // createTypedArrayList returns a new list built with the given CREATOR, so no list is
        // created beforehand as it is for Comments.
        this.LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.VideoURL = in.readString();
        this.VideoBackgroundImg = in.readString();
        // qualified because the field of the same name hides the type here
        this.ChatTurn = in.createTypedArrayList(com.example.lexicalplanetmodule.entities.ChatTurn.CREATOR);
        this.ModelType = in.readString();
    }

    @Override
    public String toString() {
        return "ScenarioLesson{" +
                "Introduction=" + Introduction +
                ", Comments=" + Comments +
                ", Summary=" + Summary +
                ", LearningItems=" + LearningItems +
                ", VideoURL='" + VideoURL + '\'' +
                ", VideoBackgroundImg='" + VideoBackgroundImg + '\'' +
                ", ChatTurn=" + ChatTurn +
                ", ModelType='" + ModelType + '\'' +
                '}';
    }

    public static final Parcelable.Creator<ScenarioLesson> CREATOR = new Parcelable.Creator<ScenarioLesson>() {
        @Override
        public ScenarioLesson createFromParcel(Parcel source) {
            return new ScenarioLesson(source);
        }

        @Override
        public ScenarioLesson[] newArray(int size) {
            return new ScenarioLesson[size];
        }
    };
}
