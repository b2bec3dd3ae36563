/*
 * One past test: when it was taken and the estimated vocabulary size, mapped from "time" and
 * "vocabSize". Unlike the reply types it implements Parcelable directly, with no base part,
 * writing the time as a long and then the size as a tagged value.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecitingTestResult implements Parcelable {
    @SerializedName("time")
    private Date Time;
    @SerializedName("vocabSize")
    private Integer EstimatedVocabularySize;

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public Integer getEstimatedVocabularySize() {
        return EstimatedVocabularySize;
    }

    public void setEstimatedVocabularySize(Integer estimatedVocabularySize) {
        EstimatedVocabularySize = estimatedVocabularySize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Epoch milliseconds, with -1 for null.
        dest.writeLong(this.Time != null ? this.Time.getTime() : -1);
        dest.writeValue(this.EstimatedVocabularySize);
    }

    public RecitingTestResult() {
    }

    /**
     * Reads the long first and the size second, matching writeToParcel.
     */
    protected RecitingTestResult(Parcel in) {
        long tmpTime = in.readLong();
        // -1 is the null marker, so a stored 5000 becomes new Date(5000), while any Date whose
        // millisecond value is itself -1 also reads back as null.
        this.Time = tmpTime == -1 ? null : new Date(tmpTime);
        this.EstimatedVocabularySize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingTestResult> CREATOR = new Parcelable.Creator<RecitingTestResult>() {
        @Override
        public RecitingTestResult createFromParcel(Parcel source) {
            return new RecitingTestResult(source);
        }

        @Override
        public RecitingTestResult[] newArray(int size) {
            return new RecitingTestResult[size];
        }
    };
}
