/*
 * Extends SpeakingResult with the outcome of a scenario-chat rating: pronunciation, text and
 * overall scores, the SRResult string and optional speech details. Gson maps these from
 * "pronScore", "textScore", "score", "srResult" and "speechDetails". The Parcelable code writes
 * SpeakingResult's fields through super first and then these five in declaration order, and the
 * protected constructor mirrors that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScenarioChatRateResult extends SpeakingResult {
    @SerializedName("pronScore")
    private Integer PronunciationScore;

    @SerializedName("textScore")
    private Integer TextScore;

    @SerializedName("score")
    private Integer Score;

    @SerializedName("srResult")
    private String SRResult;

    /**
     * 参加计分的缺陷，有可能为null
     */
    @SerializedName("speechDetails")
    private SpeechRateData Details;

    @Override
    public String toString() {
        // Lists only this class's five fields; anything SpeakingResult holds is left out of the
        // text.
        return "ScenarioChatRateResult{" +
                "PronunciationScore=" + PronunciationScore +
                ", TextScore=" + TextScore +
                ", Score=" + Score +
                ", SRResult='" + SRResult + '\'' +
                ", Details=" + Details +
                '}';
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    public Integer getTextScore() {
        return TextScore;
    }

    public void setTextScore(Integer textScore) {
        TextScore = textScore;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public String getSRResult() {
        return SRResult;
    }

    public void setSRResult(String SRResult) {
        this.SRResult = SRResult;
    }

    public SpeechRateData getDetails() {
        return Details;
    }

    public void setDetails(SpeechRateData details) {
        Details = details;
    }

    public ScenarioChatRateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three scores use writeValue, so a null Integer is tagged and read back as null;
        // writeInt could not express null.
        dest.writeValue(this.PronunciationScore);
        dest.writeValue(this.TextScore);
        dest.writeValue(this.Score);
        dest.writeString(this.SRResult);
        // writeParcelable records the class name, so a null Details writes no object and
        // readParcelable returns null for it.
        dest.writeParcelable(this.Details, flags);
    }


    /**
     * Reads in exactly the order writeToParcel wrote: base fields, three scores, SRResult, then
     * Details. Dropping the first readValue, for example, would put the written TextScore into
     * PronunciationScore.
     */
    protected ScenarioChatRateResult(Parcel in) {
        super(in);
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TextScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SRResult = in.readString();
        this.Details = in.readParcelable(SpeechRateData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioChatRateResult> CREATOR = new Parcelable.Creator<ScenarioChatRateResult>() {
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
