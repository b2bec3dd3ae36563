/*
 * Describes one row of a student's homework list: the assignment's id, name, times, unit and text,
 * plus any deadline extension, score and submission flag. The fields are filled from the JSON keys
 * on each field. All nine fields are parceled in one fixed order, which the parcel constructor and
 * writeToParcel share.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHomeworkItem implements Parcelable {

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
     * Kept as a String like the other times, and left null when the JSON has no delayTime.
     */
    @SerializedName("delayTime")
    String delayTime;
    /**
     * Uses Integer rather than int so an unscored item can stay null instead of reading as 0.
     */
    @SerializedName("fscore")
    Integer fscore;
    /**
     * The JSON key is matched exactly as spelled here, "isSubmited", so the key string must not be
     * corrected on its own.
     */
    @SerializedName("isSubmited")
    boolean isSubmited;//是否已经提交了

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

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public Integer getFscore() {
        return fscore;
    }

    public void setFscore(Integer fscore) {
        this.fscore = fscore;
    }

    public boolean isSubmited() {
        return isSubmited;
    }

    public void setSubmited(boolean submited) {
        isSubmited = submited;
    }

    public static final Creator<ListHomeworkItem> CREATOR = new Creator<ListHomeworkItem>() {
        @Override
        public ListHomeworkItem createFromParcel(Parcel in) {
            return new ListHomeworkItem(in);
        }

        @Override
        public ListHomeworkItem[] newArray(int size) {
            return new ListHomeworkItem[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them: name before id, then the times,
     * unit, text, delayTime, fscore and the submission byte. A new field must go in at the same
     * position in both methods.
     */
    protected ListHomeworkItem(Parcel in) {
        homeworkName = in.readString();
        homeworkId = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        unit = in.readString();
        text=in.createStringArrayList();
        delayTime = in.readString();
        // The score is read as a nullable value, so a missing score stays null.
        fscore=(Integer) in.readValue(Integer.class.getClassLoader());
        // The flag travels as one byte, and any nonzero byte reads as true, so the 1 written for
        // true comes back true and the 0 comes back false.
        isSubmited = in.readByte() != 0;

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
        dest.writeString(delayTime);
        // writeValue keeps fscore nullable, so an item without a score can be parceled.
        dest.writeValue(fscore);
        dest.writeByte((byte) (isSubmited ? 1 : 0));
    }
}
