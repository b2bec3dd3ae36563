/*
 * Holds a scenario lesson's content on top of ScenarioLessonAbstract: intro, keyed comments,
 * summary, learning items, video URL, background image, chat turns and model type.
 * PracticeScenarioLesson extends it and appends its quizzes after these fields in a Parcel. The
 * parcel layout is: superclass data, intro, comments, summary, learning items, two strings, chat
 * turns, model type. Comments are written by hand as a count followed by key/sentence entries,
 * because android.util.Pair is not Parcelable.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioLesson  extends ScenarioLessonAbstract implements Parcelable {
    @SerializedName("intro")
    private VideoSentence Introduction;

    /**
     * Each entry pairs an Integer key with a sentence. The key may be null and is kept as null
     * through parcelling.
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
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass goes first, because the Parcel constructor calls super(in) before reading
        // Introduction.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Introduction, flags);
        if (this.Comments == null) {
            // -1 marks a null list. The reading loop does not run for a negative count.
            dest.writeInt(-1);
        } else {
            // Each entry writes its key and then its sentence. For example, two comments give the
            // count 2, then key, sentence, key, sentence.
            dest.writeInt(this.Comments.size());
            for (Pair<Integer, VideoSentence> comment : this.Comments) {
                dest.writeValue(comment.first);
                dest.writeParcelable(comment.second, flags);
            }
        }
        dest.writeParcelable(this.Summary, flags);
        // Typed lists carry no class names, so the constructor must read them with the matching
        // CREATOR at the same position.
        dest.writeTypedList(this.LearningItems);
        dest.writeString(this.VideoURL);
        dest.writeString(this.VideoBackgroundImg);
        dest.writeTypedList(this.ChatTurn);
        dest.writeString(this.ModelType);
    }

    public ScenarioLesson() {
    }

    protected ScenarioLesson(Parcel in) {
        super(in);
        this.Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        // Comments is rebuilt entry by entry from a count, a key and a sentence. A null list that
        // was written comes back empty.
        this.Comments = new ArrayList<Pair<Integer, VideoSentence>>();
        int commentCount = in.readInt();
        for (int i = 0; i < commentCount; i++) {
            // readValue returns null when a null key was written.
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence sentence = in.readParcelable(VideoSentence.class.getClassLoader());
            this.Comments.add(new Pair<Integer, VideoSentence>(key, sentence));
        }
        this.Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        this.LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.VideoURL = in.readString();
        this.VideoBackgroundImg = in.readString();
        // The type is fully qualified because the field named ChatTurn would be chosen over the
        // type if the simple name ChatTurn.CREATOR were used.
        this.ChatTurn = in.createTypedArrayList(com.example.listeningpracticemodule.entities.ChatTurn.CREATOR);
        this.ModelType = in.readString();
    }

    public static final Creator<ScenarioLesson> CREATOR = new Creator<ScenarioLesson>() {
        @Override
        public ScenarioLesson createFromParcel(Parcel source) {
            return new ScenarioLesson(source);
        }

        @Override
        public ScenarioLesson[] newArray(int size) {
            return new ScenarioLesson[size];
        }
    };

    /**
     * Shows only this class's fields, not those of ScenarioLessonAbstract.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }
}
