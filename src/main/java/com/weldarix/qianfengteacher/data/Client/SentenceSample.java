/*
 * Gson model of one sample sentence: its language, sentence text, audio and video links and a
 * source URI, all plain strings. It passes between Android components as a Parcelable.
 * writeToParcel writes language, sentence, audio, video and source in that order, and the Parcel
 * constructor reads them in the same order. Since every field is a String, swapping two reads
 * would not fail; it would put values into the wrong fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SentenceSample implements Parcelable {
    protected SentenceSample(Parcel in){
        this.Language=in.readString();
        this.Sentence=in.readString();
        this.AudioUrl=in.readString();
        this.VideoUrl=in.readString();
        // A null string written by writeString reads back as null, so any of the five fields may
        // be null after unparcelling.
        this.SourceUri=in.readString();
    }

    public static final Creator<SentenceSample> CREATOR=new Creator<SentenceSample>(){
        @Override
        public SentenceSample createFromParcel(Parcel parcel) {
            return new SentenceSample(parcel);
        }

        @Override
        public SentenceSample[] newArray(int i) {
            return new SentenceSample[i];
        }

    };
    @SerializedName("lang")
    private String Language;
    /**
     * The sent key fills this String field, which shares its name with the Sentence class in this
     * package.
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

    public SentenceSample(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Language);
        parcel.writeString(this.Sentence);
        parcel.writeString(this.AudioUrl);
        parcel.writeString(this.VideoUrl);
        parcel.writeString(this.SourceUri);
    }

}
