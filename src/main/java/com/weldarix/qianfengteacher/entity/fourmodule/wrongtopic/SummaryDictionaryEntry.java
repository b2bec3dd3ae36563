/*
 * Holds the statistics and question content for one study item in a lesson summary: score averages
 * and totals, student progress lists and counts, the question body and answer index, tags, points
 * and level, plus a learningItemIndex position. Gson fills it from the summaryDictionary array of
 * a WordStudyEntry, and it travels as a Parcelable. compareTo orders entries by learningItemIndex,
 * so a list of them can be sorted into learning-item order. The Parcel constructor and
 * writeToParcel handle all fifteen fields in one fixed order.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.IllustrationBodyText;
import com.weldarix.qianfengteacher.data.Client.WrongTopicFinishedStudent;
import com.weldarix.qianfengteacher.data.Client.WrongTopicUndoStudent;

import java.util.List;

/**
 * Implements the raw Comparable, so compareTo takes an Object and casts it; comparing with
 * anything other than a SummaryDictionaryEntry throws ClassCastException.
 */
public class SummaryDictionaryEntry implements Parcelable, Comparable {

    public static final Creator<SummaryDictionaryEntry> CREATOR = new Creator<SummaryDictionaryEntry>() {
        @Override
        public SummaryDictionaryEntry createFromParcel(Parcel in) {
            return new SummaryDictionaryEntry(in);
        }

        @Override
        public SummaryDictionaryEntry[] newArray(int size) {
            return new SummaryDictionaryEntry[size];
        }
    };

    /*** 单词属性 start **/
    @SerializedName("averageturnScore")
    double averageturnScore;
    @SerializedName("averagehighScore")
    double averagehighScore;
    @SerializedName("totalScore")
    int totalScore;
    /**
     * Kept as the raw string from JSON; nothing in this class parses it.
     */
    @SerializedName("lastTime")
    String lastTime;
    @SerializedName("totalfinishedNumber")
    int totalfinishedNumber;        //单词学习总完成人数，在本学习方案进度中的单词,去重后的学员
    @SerializedName("finishedstudent")
    List<WrongTopicFinishedStudent> finishedstudent;      //单词学习完成列表
    @SerializedName("unPracticedstudent")
    List<WrongTopicUndoStudent> unPracticedstudent;     //单词学习未完成列表
    /**
     * Stored as sent, independent of the unPracticedstudent list; nothing here derives one from
     * the other.
     */
    @SerializedName("unPracticednumber")
    int unPracticednumber;

    @SerializedName("type")
    int type;      //  [] == 内置标准 Int类型 = 0
    @SerializedName("body")
    IllustrationBodyText body;
    /**
     * Stored as an integer index; this class does not check its range.
     */
    @SerializedName("answer")
    int answer;        //答案索引
    /**
     * The elements are untyped, so Gson fills them with its default mappings; each one must be a
     * value that Parcel.writeValue supports, or writeToParcel throws.
     */
    @SerializedName("tags")
    List<Object> tags;
    @SerializedName("pointValue")
    int pointValue;    //积分
    @SerializedName("difLevel")
    int difLevel;    //评级

    /**
     * Position that compareTo uses to order entries.
     */
    @SerializedName("learningItemIndex")
    private int learningItemIndex;

    /**
     * Reads the fifteen fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on only one side shifts every later value.
     */
    protected SummaryDictionaryEntry(Parcel in) {
        averageturnScore    = in.readDouble();
        averagehighScore    = in.readDouble();
        totalScore          = in.readInt();
        lastTime            = in.readString();
        totalfinishedNumber = in.readInt();
        // Each typed list comes back null if null was written, and each element is rebuilt by its
        // own CREATOR.
        finishedstudent     = in.createTypedArrayList(WrongTopicFinishedStudent.CREATOR);
        unPracticedstudent  = in.createTypedArrayList(WrongTopicUndoStudent.CREATOR);
        unPracticednumber   = in.readInt();
        type                = in.readInt();
        body                = in.readParcelable(IllustrationBodyText.class.getClassLoader());
        answer              = in.readInt();
        // readArrayList rebuilds each element through readValue with this class's loader, pairing
        // with writeList in writeToParcel.
        tags                = in.readArrayList(SummaryDictionaryEntry.class.getClassLoader());
        pointValue          = in.readInt();
        difLevel            = in.readInt();
        learningItemIndex   = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(averageturnScore);
        dest.writeDouble(averagehighScore);
        dest.writeInt(totalScore);
        dest.writeString(lastTime);
        dest.writeInt(totalfinishedNumber);
        dest.writeTypedList(finishedstudent);
        dest.writeTypedList(unPracticedstudent);
        dest.writeInt(unPracticednumber);
        dest.writeInt(type);
        // writeParcelable records the concrete class name so that readParcelable can find its
        // CREATOR with the given loader.
        dest.writeParcelable(body, flags);
        dest.writeInt(answer);
        dest.writeList(tags);
        dest.writeInt(pointValue);
        dest.writeInt(difLevel);
        dest.writeInt(learningItemIndex);
    }

    /**
     * Builds a debug string by concatenation; the nested lists and body print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "SummaryDictionaryEntry{" +
                "averageturnScore=" + averageturnScore +
                ", averagehighScore=" + averagehighScore +
                ", totalScore=" + totalScore +
                ", lastTime='" + lastTime + '\'' +
                ", totalfinishedNumber=" + totalfinishedNumber +
                ", finishedstudent=" + finishedstudent +
                ", unPracticedstudent=" + unPracticedstudent +
                ", type=" + type +
                ", body=" + body +
                ", answer=" + answer +
                ", tags=" + tags +
                ", pointValue=" + pointValue +
                ", difLevel=" + difLevel +
                '}';
    }

    @Override
    public int compareTo(Object another) {
        // Sorts ascending by learningItemIndex: for indices 3 and 5 the result is 3 - 5 = -2, so
        // the entry at index 3 comes first, and equal indices return 0.
        return this.getLearningItemIndex() - ((SummaryDictionaryEntry) another).getLearningItemIndex();
    }

    /*** 单词属性 end **/

    public double getAverageturnScore() {
        return averageturnScore;
    }

    public void setAverageturnScore(double averageturnScore) {
        this.averageturnScore = averageturnScore;
    }

    public double getAveragehighScore() {
        return averagehighScore;
    }

    public void setAveragehighScore(double averagehighScore) {
        this.averagehighScore = averagehighScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getTotalfinishedNumber() {
        return totalfinishedNumber;
    }

    public void setTotalfinishedNumber(int totalfinishedNumber) {
        this.totalfinishedNumber = totalfinishedNumber;
    }

    public List<WrongTopicFinishedStudent> getFinishedstudent() {
        return finishedstudent;
    }

    public void setFinishedstudent(List<WrongTopicFinishedStudent> finishedstudent) {
        this.finishedstudent = finishedstudent;
    }

    public List<WrongTopicUndoStudent> getUnPracticedstudent() {

        return unPracticedstudent;
    }

    public void setUnPracticedstudent(List<WrongTopicUndoStudent> unPracticedstudent) {
        this.unPracticedstudent = unPracticedstudent;
    }

    public int getUnPracticednumber() {
        return unPracticednumber;
    }

    public void setUnPracticednumber(int unPracticednumber) {
        this.unPracticednumber = unPracticednumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IllustrationBodyText getBody() {
        return body;
    }

    public void setBody(IllustrationBodyText body) {
        this.body = body;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public int getPointValue() {
        return pointValue;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }

    public int getDifLevel() {
        return difLevel;
    }

    public void setDifLevel(int difLevel) {
        this.difLevel = difLevel;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public int getLearningItemIndex() {
        return learningItemIndex;
    }

    public void setLearningItemIndex(int learningItemIndex) {
        this.learningItemIndex = learningItemIndex;
    }
}
