/*
 * Adds a single nullable integer score, under the JSON key score, to the fields of ResultContract
 * and makes the whole result Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingRateChoiceResult extends ResultContract {

    @SerializedName("score")
    private Integer Score;

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer _score) {
        Score = _score;
    }

    public static final Parcelable.Creator<SpeakingRateChoiceResult> CREATOR = new Parcelable.Creator<SpeakingRateChoiceResult>() {
        @Override
        public SpeakingRateChoiceResult createFromParcel(Parcel source) {
            return new SpeakingRateChoiceResult(source);
        }

        @Override
        public SpeakingRateChoiceResult[] newArray(int size) {
            return new SpeakingRateChoiceResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, and the Parcel constructor depends on that because
        // it runs super(in) before it reads the score.
        super.writeToParcel(dest, flags);
        // writeValue keeps a null score null across the round trip instead of turning it into 0.
        dest.writeValue(this.Score);
    }

    public SpeakingRateChoiceResult() {
    }

    protected SpeakingRateChoiceResult(Parcel in) {
        super(in);

        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
