/*
 * ResultContract subtype carrying an overall pronunciation score and the detailed
 * PronunciationRaterData, filled by Gson from the "score" and "detail" keys. Its Parcel format is
 * the parent's fields followed by the score and then the detail object.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PronunciationRaterResult extends ResultContract {

    @SerializedName("score")
    private Integer Score;
    @SerializedName("detail")
    private PronunciationRaterData Detail;

    public PronunciationRaterResult() {
    }

    protected PronunciationRaterResult(Parcel in) {
        super(in);
        this.Score = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable returns null when writeParcelable was given a null Detail, so a result
        // without details comes back as null.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the boxed value, so a null Score stays null instead of turning into 0.
        dest.writeValue(this.Score);
        dest.writeParcelable(this.Detail, flags);
    }
}
