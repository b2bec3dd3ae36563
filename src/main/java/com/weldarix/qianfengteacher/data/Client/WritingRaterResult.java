/*
 * Holds a writing rating score on top of ResultContract, adding it to both the JSON mapping and
 * the Parcel form.
 */
package com.weldarix.qianfengteacher.data.Client;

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
        // The parent's fields go first so that the order matches the Parcel constructor, which
        // calls super(in) before reading Score.
        super.writeToParcel(dest, flags);
        // writeValue records a type tag, so a null Score survives the trip and comes back as null
        // from readValue.
        dest.writeValue(this.Score);
    }

    public WritingRaterResult(){}

    protected WritingRaterResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<WritingRaterResult> CREATOR = new Parcelable.Creator<WritingRaterResult>() {
        @Override
        public WritingRaterResult createFromParcel(Parcel source) {return new WritingRaterResult(source);}

        @Override
        public WritingRaterResult[] newArray(int size) {
            return new WritingRaterResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
