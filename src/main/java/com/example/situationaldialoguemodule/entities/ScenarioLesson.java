/*
 * Adds a lesson's full content to the fields it inherits from ScenarioLessonAbstract: an
 * introduction, numbered comments, a summary, learning items, video links, chat turns and a model
 * type, each mapped from a JSON key by Gson. writeToParcel hands the inherited fields to the
 * parent first and then writes this class's fields. The Parcel constructor calls super(in) and
 * reads them back in the same sequence. The Comments list holds Pair entries, which have no parcel
 * form of their own, so both methods spell out a count followed by the entries by hand.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioLesson extends ScenarioLessonAbstract implements Parcelable {
    @SerializedName("intro")
    private VideoSentence Introduction;

    public VideoSentence getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(VideoSentence introduction) {
        Introduction = introduction;
    }

    /**
     * Each entry pairs an Integer with a VideoSentence. android.util.Pair is not Parcelable, so
     * the two halves of each entry are parceled separately.
     */
    @SerializedName("comments")
    private
    List<Pair<Integer, VideoSentence>> Comments;

    public List<Pair<Integer, VideoSentence>> getComments() {
        return Comments;
    }

    public void setComments(List<Pair<Integer, VideoSentence>> comments) {
        Comments = comments;
    }

    @SerializedName("summary")
    private VideoSentence Summary;

    public VideoSentence getSummary() {
        return Summary;
    }

    public void setSummary(VideoSentence summary) {
        Summary = summary;
    }

    @SerializedName("learningItem")
    private List<ScenarioLessonLearningItem> LearningItems;

    public List<ScenarioLessonLearningItem> getLearningItems() {
        return LearningItems;
    }

    public void setLearningItems(List<ScenarioLessonLearningItem> scenarioLessonLearningItems) {
        LearningItems = scenarioLessonLearningItems;
    }

    @SerializedName("videoUrl")
    private String VideoURL;

    public String getVideoURL() { return VideoURL; }
    public void setVideoURL(String videoURL) { VideoURL = videoURL; }

    @SerializedName("videoBackgroundImg")
    private String VideoBackgroundImg;

    public String getVideoBackgroundImg() { return VideoBackgroundImg; }
    public void setVideoBackgroundImg(String videoBackgroundImg) { VideoBackgroundImg = videoBackgroundImg; }


    @SerializedName("chatTurn")
    private List<ChatTurn> ChatTurns;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this lesson.
     */
    public List<ChatTurn> getChatTurn() {
        return ChatTurns;
    }

    public void setChatTurn(List<ChatTurn> chatTurns) {
        ChatTurns = chatTurns;
    }

    @SerializedName("modelType")
    private String ModelType;

    public String getModelType() { return ModelType; }
    public void setModelType(String modelType) { ModelType = modelType; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Introduction, flags);
        // Each comment is written as its Integer key then its VideoSentence, after a count that is
        // -1 for a null list.
        if (this.Comments == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.Comments.size());
            for (Pair<Integer, VideoSentence> comment : this.Comments) {
                // writeValue lets a null key come back as null. The sentence goes through
                // writeParcelable, which also handles null.
                dest.writeValue(comment.first);
                dest.writeParcelable(comment.second, flags);
            }
        }
        dest.writeParcelable(this.Summary, flags);
        // writeTypedList records -1 for a null list, so LearningItems, unlike Comments, reads back
        // as null rather than empty. The same holds for ChatTurns.
        dest.writeTypedList(this.LearningItems);
        dest.writeString(this.VideoURL);
        dest.writeString(this.VideoBackgroundImg);
        dest.writeTypedList(this.ChatTurns);
        dest.writeString(this.ModelType);
    }

    public ScenarioLesson() {
    }

    @SuppressWarnings("unchecked")
    protected ScenarioLesson(Parcel in) {
        // Must run first, because the parent's fields sit at the front of the parcel, ahead of
        // Introduction.
        super(in);
        this.Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        // A negative count reads no items, so Comments comes back as a list, empty when null was
        // written.
        this.Comments = new ArrayList<Pair<Integer, VideoSentence>>();
        int commentCount = in.readInt();
        for (int i = 0; i < commentCount; i++) {
            // Each entry is read in the same shape it was written, key then sentence; any change
            // to that shape shifts every field read after the loop.
            Integer first = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence second = in.readParcelable(VideoSentence.class.getClassLoader());
            this.Comments.add(new Pair<Integer, VideoSentence>(first, second));
        }
        this.Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        // createTypedArrayList rebuilds each item through its CREATOR and returns null when the
        // writer recorded a null list.
        this.LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.VideoURL = in.readString();
        this.VideoBackgroundImg = in.readString();
        this.ChatTurns = in.createTypedArrayList(ChatTurn.CREATOR);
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

    @Override
    public String toString() {
        return "ScenarioLesson{" +
                "Introduction=" + Introduction +
                ", Comments=" + Comments +
                ", Summary=" + Summary +
                ", LearningItems=" + LearningItems +
                ", VideoURL='" + VideoURL + '\'' +
                ", VideoBackgroundImg='" + VideoBackgroundImg + '\'' +
                ", ChatTurn=" + ChatTurns +
                ", ModelType='" + ModelType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
