/*
 * Result of a quiz summary: quiz information from "quizInfo", one summary per student from
 * "studentResult", and a chat turn. It is Parcelable. writeToParcel emits the superclass fields,
 * then the quiz, the student list and the chat turn. The Parcel constructor must read them in
 * exactly that sequence, or each later field would be decoded from the wrong bytes.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuizSummaryResult extends ResultContract implements Parcelable {
    public GetQuizSummaryResult() {
    }

    @SerializedName("quizInfo")
    private Quiz QuizInfo;

    @SerializedName("studentResult")
    private List<StudentQuizSummary> StudentResult;

    /**
     * With no SerializedName, Gson matches this field by its own name, "chatInfo".
     */
    private ChatTurn chatInfo;

    public Quiz getQuizInfo() {
        return this.QuizInfo;
    }

    public void setQuizInfo(Quiz value) {
        this.QuizInfo = value;
    }

    public List<StudentQuizSummary> getStudentResult() {
        return this.StudentResult;
    }

    public void setStudentResult(List<StudentQuizSummary> value) {
        this.StudentResult = value;
    }

    public ChatTurn getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatTurn chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.QuizInfo, flags);
        dest.writeTypedList(this.StudentResult);
        dest.writeParcelable(this.chatInfo, flags);
    }

    protected GetQuizSummaryResult(Parcel in) {
        super(in);
        this.QuizInfo = in.readParcelable(Quiz.class.getClassLoader());
        // Rebuilds the list with StudentQuizSummary.CREATOR, pairing with writeTypedList, which
        // stores the elements without per-item class names.
        this.StudentResult = in.createTypedArrayList(StudentQuizSummary.CREATOR);
        this.chatInfo = in.readParcelable(ChatTurn.class.getClassLoader());
    }

    public static final Creator<GetQuizSummaryResult> CREATOR = new Creator<GetQuizSummaryResult>() {
        @Override
        public GetQuizSummaryResult createFromParcel(Parcel source) {
            return new GetQuizSummaryResult(source);
        }

        @Override
        public GetQuizSummaryResult[] newArray(int size) {
            return new GetQuizSummaryResult[size];
        }
    };
}
