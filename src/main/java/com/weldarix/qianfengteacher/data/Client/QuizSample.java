/*
 * Holds a question-bank entry, namely its type, body, options, selected answer index and
 * explanation, which Gson maps by SerializedName keys, and carries it between Android components
 * as a Parcelable. The Parcel constructor reads the five fields in the exact order writeToParcel
 * writes them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 题库题目结构
 */
public class QuizSample implements Parcelable {

    /**
     * 题目类型
     */
    @SerializedName("type")
    private QuizType quizType;
    /**
     * 问题描述
     */
    @SerializedName("body")
    private IllustrationText Body;

    /**
     * 选项
     */
    @SerializedName("options")
    private IllustrationText[] Options;

    /**
     * 选中项的index
     */
    @SerializedName("answer")
    private Integer Answer;

    /**
     * 解析
     */
    @SerializedName("answerExpl")
    private String AnswerExplanation;

    /**
     * Leaves all five fields null.
     */
    public QuizSample() {
    }

    public QuizType getQuizType() {
        return quizType;
    }

    public void setQuizType(QuizType type) {
        this.quizType = type;
    }

    public IllustrationText getBody() {
        return Body;
    }

    public void setBody(IllustrationText body) {
        Body = body;
    }

    public IllustrationText[] getOptions() {
        return Options;
    }

    public void setOptions(IllustrationText[] options) {
        Options = options;
    }

    public Integer getAnswer() {
        return Answer;
    }

    public void setAnswer(Integer answer) {
        Answer = answer;
    }

    public String getAnswerExplanation() {
        return AnswerExplanation;
    }

    public void setAnswerExplanation(String answerExplanation) {
        AnswerExplanation = answerExplanation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the enum as its ordinal, or -1 for null; on read, -1 becomes null again and
        // ordinal 1 becomes QuizType.values()[1], so reordering QuizType constants changes how
        // parcelled values decode.
        dest.writeInt(this.quizType == null ? -1 : this.quizType.ordinal());
        dest.writeParcelable(this.Body, flags);
        dest.writeTypedArray(this.Options, flags);
        // writeValue keeps a null Answer distinct from index 0 when the value is read back.
        dest.writeValue(this.Answer);
        dest.writeString(this.AnswerExplanation);
    }

    /**
     * Must mirror writeToParcel's order of type, body, options, answer, explanation; any mismatch
     * misreads every later field.
     */
    protected QuizSample(Parcel in) {
        int tmpQuizType = in.readInt();
        this.quizType = tmpQuizType == -1 ? null : QuizType.values()[tmpQuizType];
        this.Body = in.readParcelable(IllustrationText.class.getClassLoader());
        // createTypedArray rebuilds each option through IllustrationText.CREATOR, and returns null
        // when writeTypedArray wrote a null array.
        this.Options = in.createTypedArray(IllustrationText.CREATOR);
        this.Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AnswerExplanation = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild a QuizSample and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<QuizSample> CREATOR = new Parcelable.Creator<QuizSample>() {
        @Override
        public QuizSample createFromParcel(Parcel source) {
            return new QuizSample(source);
        }

        @Override
        public QuizSample[] newArray(int size) {
            return new QuizSample[size];
        }
    };
}
