/*
 * Describes one homework assignment from the server: id, name, begin and end times as strings,
 * unit, a list of text lines, and the quiz material in a GetHomeworkQuizDic. The fields are mapped
 * from the JSON keys on each field. The Parcelable methods let the whole assignment, with its
 * nested quizzes, be passed between screens.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHomeworkResult implements Parcelable {

    @SerializedName("homeworkId")
    String homeworkId;
    @SerializedName("homeworkName")
    String homeworkName;
    @SerializedName("beginTime")
    String beginTime;
    @SerializedName("endTime")
    String endTime;
    @SerializedName("unit")
    String unit;
    @SerializedName("text")
    List<String> text;
    /**
     * Filled from the key "quizDic" but exposed through getQuizzes and setQuizzes.
     */
    @SerializedName("quizDic")
    GetHomeworkQuizDic  quizDic;

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public GetHomeworkQuizDic getQuizzes() {
        return quizDic;
    }

    public void setQuizzes(GetHomeworkQuizDic  quizDic) {
        this.quizDic = quizDic;
    }
    public static final Creator<GetHomeworkResult> CREATOR = new Creator<GetHomeworkResult>() {
        @Override
        public GetHomeworkResult createFromParcel(Parcel in) {
            return new GetHomeworkResult(in);
        }

        @Override
        public GetHomeworkResult[] newArray(int size) {
            return new GetHomeworkResult[size];
        }
    };

    /**
     * The parcel order is homeworkName, homeworkId, beginTime, endTime, unit, text, quizDic, which
     * differs from the field order. writeToParcel uses the same sequence, and the two must change
     * together.
     */
    protected GetHomeworkResult(Parcel in) {
        homeworkName = in.readString();
        homeworkId = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        unit = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so text may be
        // null after unparceling.
        text=in.createStringArrayList();
        // writeParcelable stores the nested object's class name, and the class loader passed here
        // lets GetHomeworkQuizDic be found when reading it back.
        quizDic=in.readParcelable(GetHomeworkQuizDic.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeworkName);
        dest.writeString(homeworkId);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(unit);
        dest.writeStringList(text);
        dest.writeParcelable(quizDic,flags);
    }
}
