package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PronunciationRaterResult extends ResultContract {

    /**
     * Gets or sets the pronunciation score.
     */
    @SerializedName("score")
    private Integer Score;

    /**
     * Gets or sets the detail for pronunciation rater.
     */
    @SerializedName("detail")
    private PronunciationRaterData Detail;

    /**
     * Gets or sets the pronunciation score.
     *
     * @return The pronunciation score.
     */
    public Integer getScore() {
        return Score;
    }

    /**
     * Gets or sets the pronunciation score.
     *
     * @param score The score.
     */
    public void setScore(Integer score) {
        Score = score;
    }

    /**
     * Gets or sets the detail for pronunciation rater.
     *
     * @return The detail.
     */
    public PronunciationRaterData getDetail() {
        return Detail;
    }

    /**
     * Gets or sets the detail for pronunciation rater.
     *
     * @param detail The detail.
     */
    public void setDetail(PronunciationRaterData detail) {
        Detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.Score);
        dest.writeParcelable(this.Detail, flags);
    }

    public PronunciationRaterResult() {
    }

    protected PronunciationRaterResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Detail = in.readParcelable(PronunciationRaterData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PronunciationRaterResult> CREATOR = new Parcelable.Creator<PronunciationRaterResult>() {
        @Override
        public PronunciationRaterResult createFromParcel(Parcel source) {
            return new PronunciationRaterResult(source);
        }

        @Override
        public PronunciationRaterResult[] newArray(int size) {
            return new PronunciationRaterResult[size];
        }
    };
}
