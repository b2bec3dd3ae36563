/*
 * Result model for synthesized speech: model, accent, MIME type and the audio bytes. Gson fills
 * it, and it moves between Android components as a Parcelable. The Parcel constructor reads the
 * ResultContract fields, the three strings, a length int and then the byte array, in exactly the
 * order writeToParcel writes them.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechResult extends ResultContract {
    @SerializedName("model")
    private String Model;
    @SerializedName(value="accent")
    private String Accent;
    @SerializedName(value="mimeType")
    private String MimeType;
    @SerializedName("speech")
    private byte[] Speech;

    public String getModel() {
        return Model;
    }
    public void setModel(String model) { this.Model = model; }

    public String getAccent() {
        return Accent;
    }
    public void setAccent(String accent) { this.Accent = accent; }

    public String getMimeType() { return MimeType; }
    public void setMimeType(String mimeType) { MimeType = mimeType; }

    public byte[] getSpeech() { return Speech; }
    public void setSpeech(byte[] speech) { Speech = speech; }

    public TextToSpeechResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Model);
        dest.writeString(Accent);
        dest.writeString(MimeType);
        // This extra length, -1 for null, tells the reader how to rebuild the array.
        // writeByteArray then adds its own length prefix, so a 3-byte clip is written as 3, 3 and
        // then the bytes.
        dest.writeInt(Speech == null ? -1 : Speech.length);
        dest.writeByteArray(Speech);
    }

    public static final Parcelable.Creator<TextToSpeechResult> CREATOR = new  Parcelable.Creator<TextToSpeechResult>() {

        public TextToSpeechResult createFromParcel(Parcel in) {
            return new TextToSpeechResult(in);
        }

        public TextToSpeechResult[] newArray(int size) {
            return new TextToSpeechResult[size];
        }
    };

    protected TextToSpeechResult(Parcel in) {
        super(in);
        Model = in.readString();
        Accent =in.readString();
        MimeType = in.readString();
        int speechLength = in.readInt();
        // A negative length means null was written. createByteArray then consumes writeByteArray's
        // own -1 prefix and returns null.
        if (speechLength < 0) {
            Speech = in.createByteArray();
        } else {
            // readByteArray fills this preallocated array, whose size comes from the extra length
            // written above.
            Speech = new byte[speechLength];
            in.readByteArray(Speech);
        }
    }


}
