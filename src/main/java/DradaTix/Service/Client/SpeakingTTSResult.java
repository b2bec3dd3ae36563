/*
 * Text-to-speech result that adds model, accent and url strings to what SpeakingResult carries,
 * filled by Gson from the keys of the same names. Parceling writes the parent's data and then the
 * three strings, and the Parcel constructor reads them back in that order; writeString and
 * readString both carry null.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeakingTTSResult extends SpeakingResult {
    @SerializedName("model")
    private String Model;

    @SerializedName("accent")
    private String Accent;

    @SerializedName("url")
    private String Url;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    // region Parcelable Aids
    public static final Parcelable.Creator<SpeakingTTSResult> CREATOR = new Parcelable.Creator<SpeakingTTSResult>() {
        @Override
        public SpeakingTTSResult createFromParcel(Parcel in) {
            return new SpeakingTTSResult(in);
        }

        @Override
        public SpeakingTTSResult[] newArray(int size) {
            return new SpeakingTTSResult[size];
        }
    };

    public SpeakingTTSResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The order is model, accent, url, and it must match the three readString calls below;
        // since all three have the same type, a mismatch would swap values without any error.
        dest.writeString(Model);
        dest.writeString(Accent);
        dest.writeString(Url);
    }

    protected SpeakingTTSResult(Parcel in) {
        super(in);

        Model = in.readString();
        Accent = in.readString();
        Url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
