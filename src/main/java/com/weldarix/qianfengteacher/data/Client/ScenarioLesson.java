/*
 * Holds a full scenario lesson as decoded from JSON through Gson's serialized names. It adds the
 * intro, comments, summary, learning items, video links, chat turns and model type to the fields
 * inherited from ScenarioLessonAbstract. It also travels through an Android Parcel: writeToParcel
 * lets the parent write its fields first and then appends this class's eight fields. The Parcel
 * constructor calls super(in) before reading them back in exactly that order. A change to the
 * order or types on one side must be mirrored on the other, or every later field reads the wrong
 * bytes.
 */
package com.weldarix.qianfengteacher.data.Client;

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
     * Each entry pairs an Integer with a sentence; android.util.Pair is not Parcelable, so
     * writeToParcel and the Parcel constructor spell out both halves by hand.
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
        return chatTurn;
    }

    public void setChatTurn(List<ChatTurn> ChatTurn) {
        this.chatTurn = ChatTurn;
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

    /**
     * A null Comments list is written as count -1, while a list of two pairs is written as 2
     * followed by value, sentence, value, sentence; writeValue carries the Integer with a type
     * tag, so a null first half also survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.Introduction, flags);
        if (this.Comments == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.Comments.size());
            for (Pair<Integer, VideoSentence> comment : this.Comments) {
                dest.writeValue(comment.first);
                dest.writeParcelable(comment.second, flags);
            }
        }
        dest.writeParcelable(this.Summary, flags);
        dest.writeTypedList(this.LearningItems);
        dest.writeString(this.VideoURL);
        dest.writeString(this.VideoBackgroundImg);
        dest.writeTypedList(this.chatTurn);
        dest.writeString(this.ModelType);
    }

    public ScenarioLesson() {
    }

    protected ScenarioLesson(Parcel in) {
        super(in);
        this.Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        // Comments is rebuilt as a new ArrayList before the count is read: a written count of -1
        // skips the loop, so a lesson sent with null comments comes back with an empty list rather
        // than null.
        this.Comments = new ArrayList<Pair<Integer, VideoSentence>>();
        int commentCount = in.readInt();
        for (int i = 0; i < commentCount; i++) {
            Integer first = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence second = in.readParcelable(VideoSentence.class.getClassLoader());
            this.Comments.add(new Pair<Integer, VideoSentence>(first, second));
        }
        this.Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so LearningItems
        // and chatTurn keep their null state across the parcel.
        this.LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.VideoURL = in.readString();
        this.VideoBackgroundImg = in.readString();
        this.chatTurn = in.createTypedArrayList(ChatTurn.CREATOR);
        this.ModelType = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; readParcelable finds this
     * CREATOR from the class name that writeParcelable stored.
     */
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
                ", ChatTurn=" + chatTurn +
                ", ModelType='" + ModelType + '\'' +
                '}';
    }
}
