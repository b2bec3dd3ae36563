/*
 * Carries a text-to-speech reply: the model and accent used, the MIME type of the audio and the
 * raw speech bytes, on top of the ResultContract fields. In a Parcel, the base fields go first,
 * then three strings, then an explicit length, then the byte array with its own length prefix. The
 * constructor reads them back in exactly that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechResult extends ResultContract {

    /**
     * 发音模型
     */
    @SerializedName("model")
    private String Model;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        this.Model = model;
    }

    /**
     * 发音语音
     */
    @SerializedName("accent")
    private String Accent;

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    /**
     * speech mime type
     */
    @SerializedName("mimeType")
    private String MimeType;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        this.MimeType = mimeType;
    }

    /**
     * speech data
     */
    @SerializedName("speech")
    private byte[] Speech;

    /**
     * Returns the stored array itself, so a caller that changes its bytes also changes this
     * object's speech data.
     */
    public byte[] getSpeech() {
        return Speech;
    }

    public void setSpeech(byte[] speech) {
        Speech = speech;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Model);
        dest.writeString(this.Accent);
        dest.writeString(this.MimeType);
        // The explicit length lets the reader allocate an exact-size buffer first; -1 marks a null
        // Speech.
        dest.writeInt(this.Speech == null ? -1 : this.Speech.length);
        dest.writeByteArray(this.Speech);
    }

    public TextToSpeechResult() {
    }

    protected TextToSpeechResult(Parcel in) {
        super(in);
        this.Model = in.readString();
        this.Accent = in.readString();
        this.MimeType = in.readString();
        int speechLength = in.readInt();
        if (speechLength < 0) {
            // A negative length means Speech was null. writeByteArray then wrote its own -1
            // prefix, which createByteArray consumes and turns back into null.
            this.Speech = in.createByteArray();
        } else {
            // Otherwise readByteArray reads the array's own length prefix and fills this buffer.
            // If that prefix differs from speechLength, Android throws instead of filling a short
            // array. For example, 4 written bytes give speechLength 4, a 4-byte buffer and a
            // matching prefix of 4.
            this.Speech = new byte[speechLength];
            in.readByteArray(this.Speech);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextToSpeechResult> CREATOR = new Parcelable.Creator<TextToSpeechResult>() {
        @Override
        public TextToSpeechResult createFromParcel(Parcel source) {
            return new TextToSpeechResult(source);
        }

        @Override
        public TextToSpeechResult[] newArray(int size) {
            return new TextToSpeechResult[size];
        }
    };
}
