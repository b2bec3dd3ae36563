/*
 * Result model holding recognized text and a language string, filled by Gson from the "text" and
 * "lang" keys and passed between Android components as a Parcelable. The parcelled form is the
 * ResultContract fields followed by Text and then Language.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeechRecognizerResult extends ResultContract {
    @SerializedName("text")
    private String Text;
    @SerializedName("lang")
    private String Language;
    public String getText() {
        return Text;
    }
    public void setText(String text) {
        Text = text;
    }
    public String getLanguage() { return Language; }
    public void setLanguage(String language) { this.Language = language; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first because the Parcel constructor calls super(in) before
        // reading its own two strings, and both sides must use the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(Text);
        dest.writeString(Language);
    }

    public static final Parcelable.Creator<SpeechRecognizerResult> CREATOR = new  Parcelable.Creator<SpeechRecognizerResult>() {

        public SpeechRecognizerResult createFromParcel(Parcel in) {
            return new SpeechRecognizerResult(in);
        }

        public SpeechRecognizerResult[] newArray(int size) {
            return new SpeechRecognizerResult[size];
        }
    };

    public SpeechRecognizerResult() {
        super();
    }

    protected SpeechRecognizerResult(Parcel in) {
        super(in);
        Text = in.readString();
        Language = in.readString();
    }
}
