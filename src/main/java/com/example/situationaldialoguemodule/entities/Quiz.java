/*
 * Describes one quiz item: an answer value, an illustrated body, a QuizType, an array of
 * illustrated options and string tags, all filled by Gson. It also holds three position indices
 * that have no SerializedName and start at -1 until set. writeToParcel and the parcel constructor
 * keep one field order: answer, body, type, options, tags, then the three indices. Any change must
 * be made on both sides.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quiz implements Parcelable {

    @SerializedName(value = "answer")
    private Integer Answer;

    @SerializedName(value = "body")
    private IllustrationText Body;

    /**
     * Null when the type is absent; the parcel encodes null as -1.
     */
    @SerializedName(value = "type")
    private QuizType quizType;

    @SerializedName(value = "options")
    private IllustrationText[] Option;

    @SerializedName(value = "tags")
    private List<String> Tags;

    /**
     * -1 marks an index that has not been set. With no SerializedName, Gson uses the field names
     * themselves as JSON keys.
     */
    private int groupIndex = -1;
    private int itemIndex = -1;
    private int dimensionIndex = -1;

    public Quiz() {
    }

    protected Quiz(Parcel in) {
        Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        Body = in.readParcelable(IllustrationText.class.getClassLoader());
        // -1 stands for a null type; any other value is the enum ordinal, not the id from
        // getValue. Example: Listening is declared second, so it is parcelled as 1, not 11.
        int tmpQuizType = in.readInt();
        this.quizType = tmpQuizType == -1 ? null : QuizType.values()[tmpQuizType];
        // createTypedArray returns null when a null array was written, so Option can still be null
        // after a round trip.
        Option = in.createTypedArray(IllustrationText.CREATOR);
        Tags = in.createStringArrayList();
        groupIndex = in.readInt();
        itemIndex = in.readInt();
        dimensionIndex = in.readInt();
    }

    public Integer getAnswer() {
        return Answer;
    }

    public void setAnswer(Integer answer) {
        Answer = answer;
    }

    public IllustrationText getBody() {
        return Body;
    }

    public void setBody(IllustrationText body) {
        Body = body;
    }

    public QuizType getQuizType() {
        return quizType;
    }

    public void setQuizType(QuizType quizType) {
        this.quizType = quizType;
    }

    public IllustrationText[] getOption() {
        return Option;
    }

    public List<String> getTags() {
        return Tags;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public int getDimensionIndex() {
        return dimensionIndex;
    }

    public void setDimensionIndex(int dimensionIndex) {
        this.dimensionIndex = dimensionIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Answer);
        dest.writeParcelable(Body, flags);
        dest.writeInt(this.quizType == null ? -1 : this.quizType.ordinal());
        // writeTypedArray stores no class names, which is why the reader has to use
        // IllustrationText.CREATOR.
        dest.writeTypedArray(Option, flags);
        dest.writeStringList(Tags);
        // The indices are written after the tags, so the constructor must read them last and in
        // the order group, item, dimension.
        dest.writeInt(groupIndex);
        dest.writeInt(itemIndex);
        dest.writeInt(dimensionIndex);
    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };
}
