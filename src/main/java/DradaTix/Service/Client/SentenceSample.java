/*
 * Holds an example sentence with its language, text, audio and video links and a source URI, from
 * the keys "lang", "sent", "audioUrl", "videoUrl" and "sourceUri". writeToParcel and the Parcel
 * constructor handle the five fields in the same order: language, sentence, audio, video, source.
 * All five are strings, so swapping two lines in one method and not the other would put values
 * into the wrong fields with no type check to catch it.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SentenceSample implements Parcelable {

    @SerializedName("lang")
    private String Language;

    /**
     * This String field has the same name as the Sentence class in this package; in expressions
     * inside this class, the name means this field.
     */
    @SerializedName("sent")
    private String Sentence;

    @SerializedName("audioUrl")
    private String AudioUrl;

    @SerializedName("videoUrl")
    private String VideoUrl;

    @SerializedName("sourceUri")
    private String SourceUri;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getSentence() {
        return Sentence;
    }

    public void setSentence(String sentence) {
        Sentence = sentence;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }


    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null for each field, and the constructor reads null back for it.
        dest.writeString(this.Language);
        dest.writeString(this.Sentence);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.VideoUrl);
        dest.writeString(this.SourceUri);
    }

    public SentenceSample() {
    }

    protected SentenceSample(Parcel in) {
        this.Language = in.readString();
        this.Sentence = in.readString();
        this.AudioUrl = in.readString();
        this.VideoUrl = in.readString();
        this.SourceUri = in.readString();
    }

    public static final Parcelable.Creator<SentenceSample> CREATOR = new Parcelable.Creator<SentenceSample>() {
        @Override
        public SentenceSample createFromParcel(Parcel source) {
            return new SentenceSample(source);
        }

        @Override
        public SentenceSample[] newArray(int size) {
            return new SentenceSample[size];
        }
    };
}
