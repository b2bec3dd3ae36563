/*
 * Pronunciation entry holding a locale, an IPA transcription and an audio URL, filled by Gson from
 * JSON and passed between Android components as three Parcel strings.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Pronunciation implements Parcelable {

    @SerializedName("locale")
    private String Locale;
    @SerializedName("ipa")
    private String IPA;
    @SerializedName("audioUrl")
    private String AudioUrl;

    public Pronunciation() {
    }

    protected Pronunciation(Parcel in) {
        this.Locale = in.readString();
        this.IPA = in.readString();
        this.AudioUrl = in.readString();
    }

    public static final Creator<Pronunciation> CREATOR = new Creator<Pronunciation>() {
        @Override
        public Pronunciation createFromParcel(Parcel source) {
            return new Pronunciation(source);
        }

        @Override
        public Pronunciation[] newArray(int size) {
            return new Pronunciation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is locale, IPA, then audio URL, matching the Parcel constructor; writeString
        // accepts null, so any of the three may be null and still round-trip as null.
        dest.writeString(this.Locale);
        dest.writeString(this.IPA);
        dest.writeString(this.AudioUrl);
    }
}
