/*
 * Describes a single quiz: an answer, a body text, a numeric type code, option texts, tags and a
 * learning-item index under the JSON keys in its annotations. It also has group, item and
 * dimension indexes, which start at -1 and have setters. The Parcel constructor and writeToParcel
 * handle these nine fields in one shared order. That order places learningItemIndex between
 * itemIndex and dimensionIndex, not where the field is declared, so any edit must keep both
 * methods aligned.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quiz  implements Parcelable {

    /**
     * Boxed, so a missing answer can stay null. writeValue records a type tag that lets null
     * survive parcelling.
     */
    @SerializedName("answer")
    private Integer Answer;
    @SerializedName("body")
    private IllustrationText Body;
    /**
     * Holds the raw code. For example, QuizType.fromId(11) gives Listening, and a code with no
     * constant gives null.
     */
    @SerializedName("type")
    private int quizType;
    @SerializedName("options")
    private IllustrationText[] Option;
    @SerializedName("tags")
    private List<String> Tags;
    @SerializedName("learningItemIndex")
    private Integer learningItemIndex;

    /**
     * 描述是第几个group
     */
    private int groupIndex = -1;

    /**
     * 描述是第几个 item
     */
    private int itemIndex = -1;

    /**
     * 用来描述维度内的第几个元素
     */
    private int dimensionIndex = -1;

    public Integer getLearningItemIndex() {
        return learningItemIndex;
    }

    public void setLearningItemIndex(Integer learningItemIndex) {
        this.learningItemIndex = learningItemIndex;
    }

    public void setOption(IllustrationText[] option) {
        Option = option;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public static Creator<Quiz> getCREATOR() {
        return CREATOR;
    }

    public Quiz() {
    }

    protected Quiz(Parcel in) {
        // readValue reads the type tag first and returns null when null was written.
        Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        Body = in.readParcelable(IllustrationText.class.getClassLoader());
        quizType = in.readInt();
        // A null options array is written as -1 and comes back null from createTypedArray.
        Option = in.createTypedArray(IllustrationText.CREATOR);
        Tags = in.createStringArrayList();
        groupIndex = in.readInt();
        itemIndex = in.readInt();
        // Read here, after itemIndex, because writeToParcel writes it at this point.
        learningItemIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        dimensionIndex = in.readInt();
    }

    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel in) {
            return new Quiz(in);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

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

    public int getQuizType() {
        return quizType;
    }

    public void setQuizType(int quizType) {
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
        dest.writeInt(quizType == -1 ? -1 : quizType);
        dest.writeTypedArray(Option, flags);
        dest.writeStringList(Tags);
        dest.writeInt(groupIndex);
        dest.writeInt(itemIndex);
        dest.writeValue(learningItemIndex);
        dest.writeInt(dimensionIndex);
    }
}
