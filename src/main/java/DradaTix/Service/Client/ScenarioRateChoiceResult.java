/*
 * Adds an Integer score to the ResultContract data and keeps it across Android parcelling.
 * writeToParcel lets the base class write first and then appends the score; the Parcel constructor
 * reads the base part through super(in) before the score, so both sides agree on the layout.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScenarioRateChoiceResult extends ResultContract {
    @SerializedName("score")
    private Integer Score;

    public Integer getScore() {
        return Score;
    }
    public void setScore(Integer value) {
        this.Score = value;
    }

    /* =========== Parcelable implementation =========== */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeValue stores a type tag with the value, so a null score is read back as null.
        out.writeValue(this.Score);
    }

    public ScenarioRateChoiceResult() {
        super();
    }

    protected ScenarioRateChoiceResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScenarioRateChoiceResult> CREATOR = new Parcelable.Creator<ScenarioRateChoiceResult>() {
        @Override
        public ScenarioRateChoiceResult createFromParcel(Parcel in) {
            return new ScenarioRateChoiceResult(in);
        }

        @Override
        public ScenarioRateChoiceResult[] newArray(int size) {
            return new ScenarioRateChoiceResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
