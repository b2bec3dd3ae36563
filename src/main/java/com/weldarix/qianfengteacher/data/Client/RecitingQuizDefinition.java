/*
 * Pairs the text of a quiz item with a QuizSample, read from the JSON keys text and quiz. It is
 * parceled as the string followed by the nested QuizSample, and the Parcel constructor reads them
 * back in that order. RecitingGetTestPaperResult holds a list of these.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingQuizDefinition  implements Parcelable {
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }
    public void setText(String text) {
        Text = text;
    }

    @SerializedName("quiz")
    private QuizSample Quiz;

    public QuizSample getQuiz() {
        return Quiz;
    }
    public void setQuiz(QuizSample quiz) {
        Quiz = quiz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        // The nested QuizSample is written with its class name, so reading it back depends on
        // QuizSample having a CREATOR.
        dest.writeParcelable(this.Quiz, flags);
    }

    public RecitingQuizDefinition() {
    }

    protected RecitingQuizDefinition(Parcel in) {
        this.Text = in.readString();
        // QuizSample's class loader resolves the stored class name. A Quiz written as null comes
        // back as null.
        this.Quiz = in.readParcelable(QuizSample.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingQuizDefinition> CREATOR = new Parcelable.Creator<RecitingQuizDefinition>() {
        @Override
        public RecitingQuizDefinition createFromParcel(Parcel source) {
            return new RecitingQuizDefinition(source);
        }

        @Override
        public RecitingQuizDefinition[] newArray(int size) {
            return new RecitingQuizDefinition[size];
        }
    };
}
