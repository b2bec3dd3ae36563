/*
 * Result that adds one nullable integer score, read by Gson from the score key, to what
 * ResultContract carries, and parcels that score after the parent's own data.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingRateChoiceResult extends ResultContract {
    @SerializedName("score")
    private Integer Score;

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    // region Parcelable Aids
    public static final Parcelable.Creator<SpeakingRateChoiceResult> CREATOR = new Parcelable.Creator<SpeakingRateChoiceResult>() {
        @Override
        public SpeakingRateChoiceResult createFromParcel(Parcel in) {
            return new SpeakingRateChoiceResult(in);
        }

        @Override
        public SpeakingRateChoiceResult[] newArray(int size) {
            return new SpeakingRateChoiceResult[size];
        }
    };

    public SpeakingRateChoiceResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeValue tags the value so that a null score survives the round trip; the constructor
        // reads it back with readValue after super(in) has consumed the parent's part.
        dest.writeValue(Score);
    }

    protected SpeakingRateChoiceResult(Parcel in) {
        super(in);

        Score = (Integer)in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
