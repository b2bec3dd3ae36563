/*
 * Carries the data for adding a homework: the fields inherited from HomeworkBrief, plus lists of
 * cid strings, custom question texts and AddHomeworkQuizInfo entries, which Gson maps under the
 * keys cid, text and quizzesContent. As a Parcelable it writes the HomeworkBrief part first and
 * then the three lists, in the order the Parcel constructor reads them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddHomeworkInput extends HomeworkBrief implements Parcelable {
    /**
     * 重点共享-cid
     */
    @SerializedName("cid")
    private List<String> cidList;

    /**
     * 自定义问题
     */
    @SerializedName("text")
    private List<String> textList;

    /**
     * 添加作业-上传作业-问题内容
     */
    @SerializedName("quizzesContent")
    private List<AddHomeworkQuizInfo> quizInfoList;


    public AddHomeworkInput() {
    }

    /**
     * Reads in the same order writeToParcel writes: the base fields through super, then cidList,
     * textList and quizInfoList. A list written as null comes back as null, not as an empty list.
     */
    protected AddHomeworkInput(Parcel in) {
        super(in);
        this.cidList = in.createStringArrayList();
        this.textList = in.createStringArrayList();
        this.quizInfoList = in.createTypedArrayList(AddHomeworkQuizInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.cidList);
        dest.writeStringList(this.textList);
        // Each quiz entry is flattened by its own writeToParcel, and AddHomeworkQuizInfo.CREATOR
        // rebuilds it on read.
        dest.writeTypedList(this.quizInfoList);
    }

    public static final Creator<AddHomeworkInput> CREATOR = new Creator<AddHomeworkInput>() {
        @Override
        public AddHomeworkInput createFromParcel(Parcel source) {
            return new AddHomeworkInput(source);
        }

        @Override
        public AddHomeworkInput[] newArray(int size) {
            return new AddHomeworkInput[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getCidList() {
        return cidList;
    }

    public void setCidList(List<String> cidList) {
        this.cidList = cidList;
    }

    public List<String> getTextList() {
        return textList;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }

    public List<AddHomeworkQuizInfo> getQuizInfoList() {
        return quizInfoList;
    }

    public void setQuizInfoList(List<AddHomeworkQuizInfo> quizInfoList) {
        this.quizInfoList = quizInfoList;
    }

}
