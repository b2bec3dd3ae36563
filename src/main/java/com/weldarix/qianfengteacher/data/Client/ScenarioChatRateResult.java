/*
 * Holds the rating of a spoken scenario-chat answer: pronunciation, text and overall scores, the
 * recognized text and the detailed per-word results, on top of the fields of SpeakingResult. Gson
 * fills it from JSON. As a Parcelable, it writes its parent's fields first and then its own in a
 * fixed order, which the Parcel constructor reads back.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScenarioChatRateResult extends SpeakingResult{

    /**
     * 口语综合评分
     */
    @SerializedName("pronScore")
    private Integer PronunciationScore;

    public Integer getPronunciationScore() {
        return this.PronunciationScore;
    }

    public void setPronunciationScore(Integer value) {
        this.PronunciationScore = value;
    }

    /**
     * Text score
     */
    @SerializedName("textScore")
    private Integer TextScore;

    public Integer getTextScore() {
        return this.TextScore;
    }

    public void setTextScore(Integer value) {
        this.TextScore = value;
    }

    /**
     * Scenario chat rate score
     */
    @SerializedName("score")
    private Integer Score;

    public Integer getScore() {
        return this.Score;
    }

    public void setScore(Integer value) {
        this.Score = value;
    }

    /**
     * 语音测试转化成的文字
     */
    @SerializedName("srResult")
    private String SRResult;

    public String getSRResult() {
        return this.SRResult;
    }

    public void setSRResult(String value) {
        this.SRResult = value;
    }

    /**
     * 口语对话测试详细评价结果，包含每个词对应的检测结果。属于文件
     */
    @SerializedName("speechDetails")
    private SpeechRateData Details;

    public SpeechRateData getDetails() {
        return this.Details;
    }

    public void setDetails(SpeechRateData value) {
        this.Details = value;
    }

    public ScenarioChatRateResult() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Scores go through writeValue, which stores a type tag before the number. A null score
        // therefore comes back as null, which writeInt could not hold.
        dest.writeValue(this.PronunciationScore);
        dest.writeValue(this.TextScore);
        dest.writeValue(this.Score);
        dest.writeString(this.SRResult);
        dest.writeParcelable(this.Details, flags);
    }

    /**
     * Reads in exactly the write order after super(in): the three scores, then the text, then the
     * details. Casting the result of readValue back to Integer works because only an Integer or
     * null was written.
     */
    protected ScenarioChatRateResult(Parcel in) {
        super(in);
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TextScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SRResult = in.readString();
        this.Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fully qualified names refer to this same class, and Android calls createFromParcel
     * through this field to rebuild it.
     */
    public static final Parcelable.Creator<ScenarioChatRateResult> CREATOR = new Parcelable.Creator<com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult>() {
        @Override
        public com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult createFromParcel(Parcel source) {
            return new com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult(source);
        }

        @Override
        public com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult[] newArray(int size) {
            return new com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult[size];
        }
    };
}
