/*
 * Adds an integer score to ResultContract and carries it through an Android Parcel after the
 * parent's own data.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WritingRaterResult  extends ResultContract {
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
        // The parent's data goes first, to match the constructor, which calls super(in) before
        // reading Score. writeValue also records a null score so that it reads back as null.
        super.writeToParcel(dest, flags);
        dest.writeValue(Score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WritingRaterResult() {
        super();
    }

    protected WritingRaterResult(Parcel in) {
        super(in);
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild a WritingRaterResult from a Parcel, with the score
     * included.
     */
    public static final Parcelable.Creator<WritingRaterResult> CREATOR = new Parcelable.Creator<WritingRaterResult>() {
        @Override
        public WritingRaterResult createFromParcel(Parcel in) {
            return new WritingRaterResult(in);
        }

        @Override
        public WritingRaterResult[] newArray(int size) {
            return new WritingRaterResult[size];
        }
    };
}
