/*
 * Describes one quiz, read by Gson from JSON keys and passed between components as a Parcelable: a
 * numeric answer, an illustrated body, a numeric type, illustrated options and tags. Three int
 * positions, groupIndex, itemIndex and dimensionIndex, start at -1 until something sets them, and
 * they travel in the parcel too. writeToParcel and the Parcel constructor handle the same eight
 * values in the same order, and that order must not change on only one side.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quiz implements Parcelable {

    @SerializedName("answer")
    private Integer Answer;
    @SerializedName("body")
    private IllustrationText Body;
    @SerializedName("type")
    private Integer quizType;
    @SerializedName("options")
    private IllustrationText[] Option;
    @SerializedName("tags")
    private List<String> Tags;

    private int groupIndex = -1;
    private int itemIndex = -1;
    private int dimensionIndex = -1;

    //region Get-Set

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

    public Integer getQuizType() {
        return quizType;
    }

    public void setQuizType(Integer quizType) {
        this.quizType = quizType;
    }

    public IllustrationText[] getOption() {
        return Option;
    }

    //endregion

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

    public Quiz() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null answer is written and read back as
        // null.
        dest.writeValue(this.Answer);
        dest.writeParcelable(this.Body, flags);
        // A plain int cannot hold null, so a null type is written as -1; the reader keeps the int
        // as it is, which gives the Integer -1.
        dest.writeInt(this.quizType == null ? -1 : this.quizType);
        // writeTypedArray stores no class names, so the reader must rebuild the options with
        // IllustrationText.CREATOR.
        dest.writeTypedArray(this.Option, flags);
        dest.writeStringList(this.Tags);
        dest.writeInt(this.groupIndex);
        dest.writeInt(this.itemIndex);
        dest.writeInt(this.dimensionIndex);
    }

    protected Quiz(Parcel in) {
        this.Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Body = in.readParcelable(IllustrationText.class.getClassLoader());
        this.quizType = in.readInt();
        this.Option = in.createTypedArray(IllustrationText.CREATOR);
        this.Tags = in.createStringArrayList();
        this.groupIndex = in.readInt();
        this.itemIndex = in.readInt();
        this.dimensionIndex = in.readInt();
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

    @Override
    public int describeContents() {
        return 0;
    }
}
