/*
 * Pairs a sentence's Text with its NativeText, read from JSON and Parcelable so both strings can
 * pass between Android components.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSentence implements Parcelable {
    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String NativeText) {
        this.NativeText = NativeText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text goes before NativeText and the Parcel constructor reads them in that order; both
        // are strings, so reordering only one side would quietly swap the two values.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
    }

    public VideoSentence() {
    }

    protected VideoSentence(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
    }

    public static final Parcelable.Creator<VideoSentence> CREATOR = new Parcelable.Creator<VideoSentence>() {
        @Override
        public VideoSentence createFromParcel(Parcel source) {
            return new VideoSentence(source);
        }

        @Override
        public VideoSentence[] newArray(int size) {
            return new VideoSentence[size];
        }
    };
}
