/*
 * Carries a speech-recognition reply: the recognized text and its language code, on top of the
 * shared ResultContract fields. Gson fills them from the "text" and "lang" keys. In a Parcel, the
 * base class writes and reads its fields first, and this class appends its two strings after them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeechRecognizerResult extends ResultContract {

    /**
     * 识别出来的文本
     */
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    /**
     * 识别出来的语音文本语种
     */
    @SerializedName("lang")
    private String Language;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the Parcel constructor calls super(in) before it
        // reads Text and Language. The write order here and the read order there must stay in
        // step.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Text);
        dest.writeString(this.Language);
    }

    public SpeechRecognizerResult() {
    }

    protected SpeechRecognizerResult(Parcel in) {
        super(in);
        this.Text = in.readString();
        this.Language = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SpeechRecognizerResult> CREATOR = new Parcelable.Creator<SpeechRecognizerResult>() {
        @Override
        public SpeechRecognizerResult createFromParcel(Parcel source) {
            return new SpeechRecognizerResult(source);
        }

        @Override
        public SpeechRecognizerResult[] newArray(int size) {
            return new SpeechRecognizerResult[size];
        }
    };
}
