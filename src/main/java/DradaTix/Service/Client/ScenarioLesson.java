/*
 * Holds a full lesson's content on top of the base lesson fields it inherits: an intro, a summary
 * and comment entries as VideoSentence objects, learning items, chat turns, video links and a
 * model type, each filled by Gson from its annotated JSON key. It can also be flattened into an
 * Android Parcel and rebuilt. writeToParcel first lets the base class write its fields and then
 * appends its own, and the Parcel constructor reads them back in exactly that order, so any added
 * field has to go into both at the same position.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioLesson extends ScenarioLessonAbstract implements Parcelable {
    @SerializedName("intro")
    private VideoSentence Introduction;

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
    private List<ChatTurn> ChatTurns;

    @SerializedName("modelType")
    private String ModelType;

    // Introduction
    public VideoSentence getIntroduction() {
        return Introduction;
    }
    public void setIntroduction(VideoSentence value) {
        this.Introduction = value;
    }

    // Comments
    public List<Pair<Integer, VideoSentence>> getComments() {
        return Comments;
    }
    public void setComments(List<Pair<Integer, VideoSentence>> value) {
        this.Comments = value;
    }

    // Summary
    public VideoSentence getSummary() {
        return Summary;
    }
    public void setSummary(VideoSentence value) {
        this.Summary = value;
    }

    // LearningItems
    public List<ScenarioLessonLearningItem> getLearningItems() {
        return LearningItems;
    }
    public void setLearningItems(List<ScenarioLessonLearningItem> value) {
        this.LearningItems = value;
    }

    // VideoURL
    public String getVideoURL() {
        return VideoURL;
    }
    public void setVideoURL(String value) {
        this.VideoURL = value;
    }

    // VideoBackgroundImg
    public String getVideoBackgroundImg() {
        return VideoBackgroundImg;
    }
    public void setVideoBackgroundImg(String value) {
        this.VideoBackgroundImg = value;
    }

    // ChatTurns
    public List<ChatTurn> getChatTurn() {
        return ChatTurns;
    }
    public void setChatTurn(List<ChatTurn> value) {
        this.ChatTurns = value;
    }

    // ModelType
    public String getModelType() {
        return ModelType;
    }
    public void setModelType(String value) {
        this.ModelType = value;
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields must come first, because the Parcel constructor calls super(in) before
        // reading anything of its own.
        super.writeToParcel(out, flags);

        out.writeParcelable(this.Introduction, flags);
        // A count of -1 marks a null list, and an empty list writes 0. For two comments the layout
        // is 2, then an Integer and a VideoSentence, then another Integer and VideoSentence.
        if (Comments == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(Comments.size());
            for (Pair<Integer, VideoSentence> comment : Comments) {
                out.writeValue(comment.first);
                out.writeParcelable(comment.second, flags);
            }
        }
        out.writeParcelable(this.Summary, flags);
        // writeTypedList writes a size and then each element's own writeToParcel output; the
        // reader rebuilds the list with createTypedArrayList and the element class's CREATOR.
        out.writeTypedList(this.LearningItems);
        out.writeString(this.VideoURL);
        out.writeString(this.VideoBackgroundImg);
        out.writeTypedList(this.ChatTurns);
        out.writeString(this.ModelType);
    }

    public ScenarioLesson() {
        super();
    }

    protected ScenarioLesson(Parcel in) {
        super(in);
        this.Introduction = in.readParcelable(VideoSentence.class.getClassLoader());
        // Comments is always a fresh list here rather than null.
        Comments = new ArrayList<>();
        // A stored -1 makes this loop run zero times.
        int commentCount = in.readInt();
        for (int i = 0; i < commentCount; i++) {
            // readValue restores whatever writeValue stored, including null, so the cast is to the
            // boxed Integer.
            Integer first = (Integer) in.readValue(Integer.class.getClassLoader());
            VideoSentence second = in.readParcelable(VideoSentence.class.getClassLoader());
            Comments.add(new Pair<>(first, second));
        }
        this.Summary = in.readParcelable(VideoSentence.class.getClassLoader());
        // createTypedArrayList gives null when the writer stored a null list, so unlike Comments
        // these fields can stay null after a round trip.
        this.LearningItems = in.createTypedArrayList(ScenarioLessonLearningItem.CREATOR);
        this.VideoURL = in.readString();
        this.VideoBackgroundImg = in.readString();
        this.ChatTurns = in.createTypedArrayList(ChatTurn.CREATOR);
        this.ModelType = in.readString();
    }

    /**
     * Hides the base class's CREATOR. readParcelable uses the class recorded by writeParcelable,
     * so a parcelled ScenarioLesson comes back through this creator with all its fields.
     */
    public static final Parcelable.Creator<ScenarioLesson> CREATOR = new Parcelable.Creator<ScenarioLesson>() {
        @Override
        public ScenarioLesson createFromParcel(Parcel in) {
            return new ScenarioLesson(in);
        }

        @Override
        public ScenarioLesson[] newArray(int size) {
            return new ScenarioLesson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The text shows ChatTurns under the label ChatTurn and leaves out the inherited base
        // fields.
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
}
