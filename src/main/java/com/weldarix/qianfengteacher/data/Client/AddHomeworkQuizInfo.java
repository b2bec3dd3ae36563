/*
 * Pairs a lid string with a quiz text for the quizzesContent list of an added homework, mapped by
 * Gson under the keys lid and quizText and carried through Parcels.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddHomeworkQuizInfo implements Parcelable {

    /**
     * 添加作业-上传作业-lid
     */
    @SerializedName("lid")
    private String lid;

    /**
     * 添加作业-上传作业-问题文本
     */
    @SerializedName("quizText")
    private String quizText;

    /**
     * The only public constructor takes both values, and there is no empty one, so callers supply
     * both fields up front, though either may be null.
     */
    public AddHomeworkQuizInfo(String lid, String quizText) {
        this.lid = lid;
        this.quizText = quizText;
    }

    protected AddHomeworkQuizInfo(Parcel in) {
        this.lid = in.readString();
        this.quizText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(lid);
        parcel.writeString(quizText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddHomeworkQuizInfo> CREATOR = new Creator<AddHomeworkQuizInfo>() {
        @Override
        public AddHomeworkQuizInfo createFromParcel(Parcel in) {
            return new AddHomeworkQuizInfo(in);
        }

        @Override
        public AddHomeworkQuizInfo[] newArray(int size) {
            return new AddHomeworkQuizInfo[size];
        }
    };

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getQuizText() {
        return quizText;
    }

    public void setQuizText(String quizText) {
        this.quizText = quizText;
    }
}
