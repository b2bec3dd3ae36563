/*
 * Adds a score to ResultContract and sends it through a Parcel after the parent's own fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScenarioRateChoiceResult extends ResultContract {

    @SerializedName("score")
    private Integer Score;

    public void setScore(Integer Score) { this.Score = Score;}
    public Integer getScore() { return Score;}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel must run first here, and super(in) must read first in the constructor,
     * so the parent's data sits ahead of the score on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores the Integer with a type tag, so a null score reads back as null rather
        // than 0.
        dest.writeValue(this.Score);
    }

    public ScenarioRateChoiceResult() {
    }

    protected ScenarioRateChoiceResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioRateChoiceResult> CREATOR = new Parcelable.Creator<ScenarioRateChoiceResult>() {
        @Override
        public ScenarioRateChoiceResult createFromParcel(Parcel source) {
            return new ScenarioRateChoiceResult(source);
        }

        @Override
        public ScenarioRateChoiceResult[] newArray(int size) {
            return new ScenarioRateChoiceResult[size];
        }
    };
}
