/*
 * Extends the illustration text with a question's text, title and knowledge point. Its parcel
 * layout is the parent's fields followed by these three strings. So writeToParcel and the parcel
 * constructor both hand off to the parent first, then handle QuestionText, QuestionTitle and
 * KnowledgePoint in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IllustrationBodyText extends IllustrationText implements Parcelable {
    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String value) {
        this.QuestionText = value;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public void setQuestionTitle(String value) {
        this.QuestionTitle = value;
    }

    public String getKnowledgePoint() {
        return KnowledgePoint;
    }

    public void setKnowledgePoint(String value) {
        this.KnowledgePoint = value;
    }

    /**
     * The implicit super() call runs the parent's no-argument constructor, so isCorrectOrder
     * starts at INIT_ORDER here as well.
     */
    protected IllustrationBodyText() {
    }

    /**
     * super(in) must come first because the parent's fields sit at the front of the parcel.
     */
    protected IllustrationBodyText(Parcel in){
        super(in);

        QuestionText = in.readString();

        QuestionTitle = in.readString();

        KnowledgePoint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(QuestionText);

        dest.writeString(QuestionTitle);

        dest.writeString(KnowledgePoint);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This CREATOR hides the parent's, so unparcelling through this class yields an
     * IllustrationBodyText rather than a bare IllustrationText.
     */
    public static final Creator<IllustrationBodyText> CREATOR = new Creator<IllustrationBodyText>() {
        @Override
        public IllustrationBodyText createFromParcel(Parcel in) {
            return new IllustrationBodyText(in);
        }

        @Override
        public IllustrationBodyText[] newArray(int size) {
            return new IllustrationBodyText[size];
        }
    };

    @SerializedName("questionText")
    private String QuestionText;

    @SerializedName("questionTitle")
    private String QuestionTitle;

    @SerializedName("knowledgePoint")
    private String KnowledgePoint;
}
