/*
 * Adds an Integer score to ResultContract; Gson fills it from the "score" key, and
 * ListeningModel.doUpdateSentenceChoice hands the parsed object to its callback.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WritingRaterResult extends ResultContract {
    @SerializedName("score")
    private Integer Score;

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after ResultContract's fields with writeValue, so a null score survives; the
        // constructor must read it at the same position after super(in).
        dest.writeValue(this.Score);
    }

    public WritingRaterResult() {
    }

    protected WritingRaterResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds WritingRaterResult instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WritingRaterResult> CREATOR = new Parcelable.Creator<WritingRaterResult>() {
        @Override
        public WritingRaterResult createFromParcel(Parcel source) {
            return new WritingRaterResult(source);
        }

        @Override
        public WritingRaterResult[] newArray(int size) {
            return new WritingRaterResult[size];
        }
    };
}
