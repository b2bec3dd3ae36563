/*
 * Reply of the teacher homework call. It extends ResultContract with the homework's quiz material
 * and can be passed in a Parcel.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The teacher's view of one homework: its quiz material under the JSON key "quizDic".
 */
public class GetHomeworkTeacherResult extends ResultContract implements Parcelable {

    @SerializedName("quizDic")
    private HomeworkQuiz quizDic;

    public HomeworkQuiz getQuizDic() {
        return quizDic;
    }

    protected GetHomeworkTeacherResult(Parcel in) {
        // Parent fields are read first, matching writeToParcel, which writes them before the quiz
        // JSON.
        super(in);
        // HomeworkQuiz is not Parcelable, so it travels as its JSON text.
        quizDic = new Gson().fromJson(in.readString(), HomeworkQuiz.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null quiz is written as a null string, and Gson's fromJson gives null back for it when
        // reading.
        dest.writeString(quizDic == null ? null : new Gson().toJson(quizDic));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHomeworkTeacherResult> CREATOR = new Creator<GetHomeworkTeacherResult>() {
        @Override
        public GetHomeworkTeacherResult createFromParcel(Parcel in) {
            return new GetHomeworkTeacherResult(in);
        }

        @Override
        public GetHomeworkTeacherResult[] newArray(int size) {
            return new GetHomeworkTeacherResult[size];
        }
    };
}
