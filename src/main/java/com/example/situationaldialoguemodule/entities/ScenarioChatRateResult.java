/*
 * Holds the result of rating a chat reply: a pronunciation score, a text score, an overall score,
 * the recognised text and a speech-rate detail object, filled by Gson from the pronScore,
 * textScore, score, srResult and speechDetails keys. It extends SpeakingResult and parcels the
 * parent's data first, then its own five fields. The Parcel constructor reads them back in exactly
 * that order, so a new field has to be added at the same position in both methods.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ScenarioChatRateResult extends SpeakingResult {
    @Override
    public String toString() {
        return "ScenarioChatRateResult{" +
                "PronunciationScore=" + PronunciationScore +
                ", TextScore=" + TextScore +
                ", Score=" + Score +
                ", SRResult='" + SRResult + '\'' +
                ", Details=" + Details +
                '}';
    }

    @SerializedName("pronScore")
    private Integer PronunciationScore;

    public Integer getPronunciationScore() { return PronunciationScore; }
    public void setPronunciationScore(Integer pronunciationScore) { PronunciationScore = pronunciationScore; }

    @SerializedName("textScore")
    private Integer TextScore;

    public Integer getTextScore() { return TextScore; }
    public void setTextScore(Integer textScore) { TextScore = textScore; }

    @SerializedName("score")
    private Integer Score;

    public Integer getScore() { return Score; }
    public void setScore(Integer score) { Score = score; }

    @SerializedName("srResult")
    private String SRResult;

    public String getSRResult() { return SRResult; }
    public void setSRResult(String SRResult) { this.SRResult = SRResult; }

    @SerializedName("speechDetails")
    private SpeechRateData Details;

    public SpeechRateData getDetails() { return Details; }
    public void setDetails(SpeechRateData details) { Details = details; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first so that super(in) in the Parcel constructor takes its part of
        // the parcel before this class reads its own fields.
        super.writeToParcel(dest, flags);
        // writeValue keeps a null Integer as null, which writeInt could not do. Each score comes
        // back through readValue and a cast to Integer.
        dest.writeValue(this.PronunciationScore);
        dest.writeValue(this.TextScore);
        dest.writeValue(this.Score);
        dest.writeString(this.SRResult);
        // Details is nested as a Parcelable and read back with SpeechRateData's class loader. A
        // null value survives the round trip as null.
        dest.writeParcelable(this.Details, flags);
    }

    public ScenarioChatRateResult() {
    }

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

    public static final Creator<ScenarioChatRateResult> CREATOR = new Creator<ScenarioChatRateResult>() {
        @Override
        public ScenarioChatRateResult createFromParcel(Parcel source) {
            return new ScenarioChatRateResult(source);
        }

        @Override
        public ScenarioChatRateResult[] newArray(int size) {
            return new ScenarioChatRateResult[size];
        }
    };
}
