/*
 * Holds one quiz question whose fields Gson maps by their SerializedName keys, and carries it
 * between Android components as a Parcelable. Besides the question text, explanation, options,
 * single or multiple answers, tags, scoring and timing fields, it keeps groupIndex, itemIndex and
 * dimensionIndex, which start at -1 and are set through setters. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 统一格式的题目
 */
public class Quiz implements Parcelable {
    /**
     * difficultLevel, PointValue and LearningItemIndex are primitive ints, so a missing JSON key
     * leaves them at 0 rather than null.
     */
    @SerializedName("difLevel")
    private int difficultLevel;
    @SerializedName("maxTime")
    private String MaxTime;
    @SerializedName("pointValue")
    private int PointValue;
    @SerializedName("learningItemIndex")
    private int LearningItemIndex;

    /**
     * 问题描述
     */
    @SerializedName("body")
    private IllustrationBodyText Body;

    /**
     * 解析
     */
    @SerializedName("answerExpl")
    private String AnswerExpl;

    /**
     * 选择题的选项
     */
    @SerializedName("options")
    private IllustrationText[] Option;

    @SerializedName("type")
    private QuizType quizType;

    //单选/多选-选项编号
    @SerializedName("answer")
    private Integer Answer;

    //多选-选项编号集合
    @SerializedName("answers")
    private List<String> Answers;

    @SerializedName("tags")
    private List<String> Tags;

    //记录题目在哪个组里
    private int groupIndex = -1;
    //记录题目在哪个项目里
    private int itemIndex = -1;
    //记录题目在哪个维度里
    private int dimensionIndex = -1;

    /**
     * Speaking-quiz content is mapped from the JSON key "quiz", not from a key named after the
     * field.
     */
    @SerializedName("quiz")
    private QuizSpeaking quizSpeaking;

    /**
     * Leaves every field at its declared default, so the three index fields are -1, the ints are 0
     * and the objects are null.
     */
    public Quiz(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field to one method
     * but not the other shifts every later read onto the wrong value.
     */
    protected Quiz(Parcel in) {
        // readValue returns null when writeValue was given null, so a missing answer stays
        // distinct from option 0.
        Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        AnswerExpl = in.readString();
        Body = in.readParcelable(IllustrationText.class.getClassLoader());
        int tmpQuizType = in.readInt();
        // -1 marks a null type; any other value is an ordinal, so the value 2 becomes
        // QuizType.values()[2], and reordering or inserting QuizType constants changes which type
        // a parcelled value maps to.
        quizType = tmpQuizType == -1 ? null : QuizType.values()[tmpQuizType];
        Option = in.createTypedArray(IllustrationText.CREATOR);
        // createStringArrayList returns null when writeStringList wrote a null list, so null Tags
        // and Answers stay null rather than becoming empty.
        Tags = in.createStringArrayList();
        Answers = in.createStringArrayList();
        groupIndex = in.readInt();
        itemIndex = in.readInt();
        dimensionIndex = in.readInt();
        quizSpeaking = in.readParcelable(QuizSpeaking.class.getClassLoader());
        PointValue = in.readInt();
        MaxTime = in.readString();
        difficultLevel = in.readInt();
        LearningItemIndex = in.readInt();
    }

    public Integer getAnswer() {
        return Answer;
    }

    public void setAnswer(Integer answer) {
        Answer = answer;
    }

    public String getAnswerExpl() {
        return AnswerExpl;
    }

    public void setAnswerExpl(String answerExpl) {
        AnswerExpl = answerExpl;
    }

    public IllustrationBodyText getBody() {
        return Body;
    }

    public void setBody(IllustrationBodyText body) {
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

    public List<String> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<String> answers) {
        Answers = answers;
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

    public QuizSpeaking getQuizSpeaking() {
        return quizSpeaking;
    }

    public void setQuizSpeaking(QuizSpeaking quizSpeaking) {
        this.quizSpeaking = quizSpeaking;
    }

    public int getPointValue() {
        return PointValue;
    }

    public void setPointValue(int pointValue) {
        PointValue = pointValue;
    }

    public String getMaxTime() {
        return MaxTime;
    }

    public void setMaxTime(String maxTime) {
        MaxTime = maxTime;
    }

    public int getDifficultLevel() {
        return difficultLevel;
    }

    public void setDifficultLevel(int difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public int getLearningItemIndex() {
        return LearningItemIndex;
    }

    public void setLearningItemIndex(int learningItemIndex) {
        LearningItemIndex = learningItemIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag, which lets a null Integer answer pass through the Parcel.
        dest.writeValue(this.Answer);
        dest.writeString(this.AnswerExpl);
        dest.writeParcelable(this.Body, flags);
        // Stores the enum as its ordinal, or -1 for null, matching the decode in the Parcel
        // constructor.
        dest.writeInt(this.quizType == null ? -1 : this.quizType.ordinal());
        dest.writeTypedArray(this.Option, flags);
        dest.writeStringList(this.Tags);
        dest.writeStringList(this.Answers);
        dest.writeInt(this.groupIndex);
        dest.writeInt(this.itemIndex);
        dest.writeInt(this.dimensionIndex);
        dest.writeParcelable(this.quizSpeaking, flags);
        dest.writeInt(this.PointValue);
        dest.writeString(this.MaxTime);
        dest.writeInt(this.difficultLevel);
        // Must stay the last write, because LearningItemIndex is the last value the Parcel
        // constructor reads.
        dest.writeInt(this.LearningItemIndex);
    }

    /**
     * Parcel calls createFromParcel to rebuild a Quiz and newArray to size arrays of them.
     */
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
