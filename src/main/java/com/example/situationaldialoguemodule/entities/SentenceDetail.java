/*
 * Gson model of one sentence in a dialogue: its start and end times, links to its audio, video and
 * character media, an audio duration, and per-word timings as SentenceWordLabled items. Instances
 * cross Android component boundaries as Parcelables. writeToParcel and the Parcel constructor walk
 * the seven fields in one fixed order, and any field added must be written and read at the same
 * position in both.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SentenceDetail implements Parcelable {
    /**
     * Both times are doubles parsed from "start" and "end", in whatever unit the JSON carries.
     * Nothing in this class relates the two values to each other.
     */
    @SerializedName("start")
    private double StartTime;

    @SerializedName("end")
    private double EndTime;

    @SerializedName("audioUrl")
    private String AudioUrl;

    @SerializedName("videoUrl")
    private String VideoUrl;

    @SerializedName("chaUrl")
    private String CharacterUrl;

    /**
     * Boxed Integer, so a missing "audioDuration" key stays null instead of becoming 0.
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
        // writeValue tags the value with its type and accepts null, so a null duration survives
        // the round trip. readValue below returns it as Object, hence the cast.
        dest.writeValue(this.AudioDuration);
        dest.writeList(this.WordsDetail);
    }

    public SentenceDetail() {
    }

    protected SentenceDetail(Parcel in) {
        this.StartTime = in.readDouble();
        this.EndTime = in.readDouble();
        this.AudioUrl = in.readString();
        this.VideoUrl = in.readString();
        this.CharacterUrl = in.readString();
        this.AudioDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is filled by readList, so WordsDetail comes back non-null even when the
        // written list was null or empty. Each word is rebuilt with SentenceWordLabled's class
        // loader.
        this.WordsDetail = new ArrayList<SentenceWordLabled>();
        in.readList(this.WordsDetail, SentenceWordLabled.class.getClassLoader());
    }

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
