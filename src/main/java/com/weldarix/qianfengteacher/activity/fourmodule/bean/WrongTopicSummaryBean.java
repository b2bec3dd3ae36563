/*
 * A Parcelable summary of one wrong topic. It holds the student counts (wrong, undone, total), a
 * knowledge point and quiz type, the SummaryDictionaryEntry list, and a flag for whether the list
 * should be loaded as a group. The presenter reads the entries' body text to send one summary
 * request per entry. writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package com.weldarix.qianfengteacher.activity.fourmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldarix.qianfengteacher.data.Client.QuizType;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.SummaryDictionaryEntry;

import java.util.List;

public class WrongTopicSummaryBean implements Parcelable {

    private int index;
    private String knowledgePoint;
    private int wrongStudentSum;
    private int undoneStudentSum;
    private int totalStudentSum;
    private List<SummaryDictionaryEntry> quizSummaryList;
    private boolean isGroupQuizSummary;
    private QuizType quizType;

    /**
     * The parameter order differs from the field order, with quizType second and knowledgePoint
     * sixth. The list is stored by reference, not copied.
     */
    public WrongTopicSummaryBean(int index,
                                 QuizType quizType,
                                 int wrongStudentSum,
                                 int undoneStudentSum,
                                 int totalStudentSum,
                                 String knowledgePoint,
                                 List<SummaryDictionaryEntry> list,
                                 boolean isGroupQuizSummary){
        this.index = index;
        this.wrongStudentSum = wrongStudentSum;
        this.undoneStudentSum = undoneStudentSum;
        this.totalStudentSum = totalStudentSum;
        this.knowledgePoint = knowledgePoint;
        this.quizSummaryList = list;
        this.isGroupQuizSummary = isGroupQuizSummary;
        this.quizType = quizType;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Adding or moving a field
     * requires the same change on both sides.
     */
    protected WrongTopicSummaryBean(Parcel in) {
        index = in.readInt();
        knowledgePoint = in.readString();
        wrongStudentSum = in.readInt();
        undoneStudentSum = in.readInt();
        totalStudentSum = in.readInt();
        quizSummaryList = in.createTypedArrayList(SummaryDictionaryEntry.CREATOR);
        // The flag is written with writeInt and read with readByte. Parcel keeps a byte in an
        // int-sized slot, so a written 1 reads back as true and 0 as false.
        isGroupQuizSummary = in.readByte() != 0;
        int tmpType = in.readInt();
        // -1 stands for no type. Any other value is used as an index into QuizType.values(), so
        // reordering the enum constants changes which type a parceled value maps to.
        quizType = tmpType==-1?null:QuizType.values()[tmpType];
    }

    public static final Creator<WrongTopicSummaryBean> CREATOR = new Creator<WrongTopicSummaryBean>() {
        @Override
        public WrongTopicSummaryBean createFromParcel(Parcel in) {
            return new WrongTopicSummaryBean(in);
        }

        @Override
        public WrongTopicSummaryBean[] newArray(int size) {
            return new WrongTopicSummaryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(knowledgePoint);
        dest.writeInt(wrongStudentSum);
        dest.writeInt(undoneStudentSum);
        dest.writeInt(totalStudentSum);
        dest.writeTypedList(quizSummaryList);
        // Written as an int to fill the slot that the Parcel constructor reads with readByte.
        dest.writeInt(isGroupQuizSummary?(byte)1:(byte)0);
        // The ordinal is stored instead of the name, with -1 marking a null type.
        dest.writeInt(quizType == null?-1:quizType.ordinal());
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKnowledgePoint() {
        return knowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }

    public int getWrongStudentSum() {
        return wrongStudentSum;
    }

    public void setWrongStudentSum(int wrongStudentSum) {
        this.wrongStudentSum = wrongStudentSum;
    }

    public int getUndoneStudentSum() {
        return undoneStudentSum;
    }

    public void setUndoneStudentSum(int undoneStudentSum) {
        this.undoneStudentSum = undoneStudentSum;
    }

    public int getTotalStudentSum() {
        return totalStudentSum;
    }

    public void setTotalStudentSum(int totalStudentSum) {
        this.totalStudentSum = totalStudentSum;
    }

    public List<SummaryDictionaryEntry> getQuizSummaryList() {
        return quizSummaryList;
    }

    public void setQuizSummaryList(List<SummaryDictionaryEntry> quizSummaryList) {
        this.quizSummaryList = quizSummaryList;
    }

    public boolean isGroupQuizSummary() {
        return isGroupQuizSummary;
    }

    public void setGroupQuizSummary(boolean groupQuizSummary) {
        isGroupQuizSummary = groupQuizSummary;
    }

    public QuizType getQuizType() {
        return quizType;
    }

    public void setQuizType(QuizType quizType) {
        this.quizType = quizType;
    }
}
