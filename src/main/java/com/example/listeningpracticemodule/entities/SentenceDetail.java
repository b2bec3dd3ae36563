/*
 * Holds the timing and media links of one sentence plus per-word timing, read from the JSON keys
 * start, end, audioUrl, videoUrl, chaUrl, audioDuration and wordsDetail, and passes them through
 * Android parcels. Each SentenceWordLabled in WordsDetail is parceled with its class name through
 * writeList, and the constructor reads every field back in the order writeToParcel wrote it.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SentenceDetail implements Parcelable {
    /**
     * Primitive doubles, so a JSON object without start or end leaves 0.0.
     */
    @SerializedName("start")
    private double StartTime;
    @SerializedName("end")
    private double EndTime;
    @SerializedName("audioUrl")
    private String AudioUrl;
    @SerializedName("videoUrl")
    private String VideoUrl;
    /**
     * Filled from the key chaUrl.
     */
    @SerializedName("chaUrl")
    private String CharacterUrl;
    /**
     * Boxed, so a missing key stays null; writeValue below carries that null through the parcel.
     */
    @SerializedName("audioDuration")
    private Integer AudioDuration;
    @SerializedName("wordsDetail")
    private List<SentenceWordLabled> WordsDetail;

    @Override
    public String toString() {
        return "SentenceDetail{" +
                "StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", AudioUrl='" + AudioUrl + '\'' +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", CharacterUrl='" + CharacterUrl + '\'' +
                ", AudioDuration=" + AudioDuration +
                ", WordsDetail=" + WordsDetail +
                '}';
    }

    public double getStartTime() {
        return StartTime;
    }

    public void setStartTime(double startTime) {
        StartTime = startTime;
    }

    public double getEndTime() {
        return EndTime;
    }

    public void setEndTime(double endTime) {
        EndTime = endTime;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public Integer getAudioDuration() {
        return AudioDuration;
    }

    public void setAudioDuration(Integer audioDuration) {
        AudioDuration = audioDuration;
    }

    public List<SentenceWordLabled> getWordsDetail() {
        return WordsDetail;
    }

    public void setWordsDetail(List<SentenceWordLabled> wordsDetail) {
        WordsDetail = wordsDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.StartTime);
        dest.writeDouble(this.EndTime);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.VideoUrl);
        dest.writeString(this.CharacterUrl);
        // writeValue tags the value as an Integer or as null, so readValue returns the same; a
        // plain writeInt could not carry null.
        dest.writeValue(this.AudioDuration);
        // writeList writes a count, then each SentenceWordLabled through writeValue with its class
        // name.
        dest.writeList(this.WordsDetail);
    }

    public SentenceDetail() {
    }

    /**
     * Reads in writeToParcel's order: two doubles, three strings, the tagged Integer, then the
     * word list.
     */
    protected SentenceDetail(Parcel in) {
        this.StartTime = in.readDouble();
        this.EndTime = in.readDouble();
        this.AudioUrl = in.readString();
        this.VideoUrl = in.readString();
        this.CharacterUrl = in.readString();
        // The cast is valid because only an Integer or null was written at this position.
        this.AudioDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // A new list is created before readList fills it, so a null WordsDetail arrives as an
        // empty list.
        this.WordsDetail = new ArrayList<SentenceWordLabled>();
        in.readList(this.WordsDetail, SentenceWordLabled.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR to rebuild SentenceDetail objects, including when they sit
     * inside other parceled objects.
     */
    public static final Parcelable.Creator<SentenceDetail> CREATOR = new Parcelable.Creator<SentenceDetail>() {
        @Override
        public SentenceDetail createFromParcel(Parcel source) {
            return new SentenceDetail(source);
        }

        @Override
        public SentenceDetail[] newArray(int size) {
            return new SentenceDetail[size];
        }
    };
}
