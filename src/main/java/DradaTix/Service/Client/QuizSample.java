/*
 * Holds one quiz item that Gson fills from the JSON keys type, body, options, answer and
 * answerExpl, and that Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, because a Parcel has no field
 * names and is read back strictly in sequence. Android rebuilds instances through the static
 * CREATOR.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuizSample implements Parcelable {
    @SerializedName("type")
    private QuizType quizType;

    @SerializedName("body")
    private IllustrationText Body;

    @SerializedName("options")
    private IllustrationText[] Options;

    @SerializedName("answer")
    private Integer Answer;

    @SerializedName("answerExpl")
    private String AnswerExplanation;

    public QuizType getQuizType() {
        return this.quizType;
    }

    public void setQuizType(QuizType value) {
        this.quizType = value;
    }

    public IllustrationText getBody() {
        return this.Body;
    }

    public void setBody(IllustrationText value) {
        this.Body = value;
    }

    public IllustrationText[] getOptions() {
        return this.Options;
    }

    public void setOptions(IllustrationText[] value) {
        this.Options = value;
    }

    public Integer getAnswer() {
        return this.Answer;
    }

    public void setAnswer(Integer value) {
        this.Answer = value;
    }

    public String getAnswerExplanation() {
        return this.AnswerExplanation;
    }

    public void setAnswerExplanation(String value) {
        this.AnswerExplanation = value;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by its ordinal, not by its getValue() id, and -1 stands for null; for
        // example, Listening is written as 1, not 11.
        dest.writeInt(this.quizType == null ? -1 : this.quizType.ordinal());
        dest.writeParcelable(this.Body, flags);
        dest.writeTypedArray(this.Options, flags);
        // writeValue records a type tag along with the value, so a null Answer comes back as null;
        // writeInt would fail on null.
        dest.writeValue(this.Answer);
        dest.writeString(this.AnswerExplanation);
    }

    public QuizSample() {
    }

    protected QuizSample(Parcel in) {
        int tmpQuizType = in.readInt();
        // The ordinal is mapped back through values(), so adding or reordering QuizType constants
        // changes what a stored number decodes to. Any value other than -1 that lies outside the
        // array throws ArrayIndexOutOfBoundsException.
        this.quizType = tmpQuizType == -1 ? null : QuizType.values()[tmpQuizType];
        this.Body = in.readParcelable(IllustrationText.class.getClassLoader());
        // createTypedArray is the counterpart of writeTypedArray and builds each option with
        // IllustrationText.CREATOR.
        this.Options = in.createTypedArray(IllustrationText.CREATOR);
        this.Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AnswerExplanation = in.readString();
    }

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
