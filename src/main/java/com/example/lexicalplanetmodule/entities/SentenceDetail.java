/*
 * Describes one sentence of media: its start and end times, audio, video and character links, an
 * optional audio duration, and word-level timings as SentenceWordLabled entries. Gson fills it
 * from JSON. It crosses Android component boundaries as a Parcelable, with writeToParcel and the
 * Parcel constructor mirroring each other field by field.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SentenceDetail implements Parcelable {
    /**
     * The times are doubles read from the JSON keys "start" and "end". Nothing here checks that
     * EndTime is at or after StartTime.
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
     * Boxed so that a missing duration stays null instead of becoming 0.
     */
    @SerializedName("audioDuration")
    private Integer AudioDuration;
    @SerializedName("wordsDetail")
    private List<SentenceWordLabled> WordsDetail;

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
        // writeValue stores a type tag with the value, so a null Integer survives the round trip.
        // The matching readValue in the constructor needs a cast back to Integer.
        dest.writeValue(this.AudioDuration);
        // Each word entry is written with its class name, so readList can rebuild
        // SentenceWordLabled objects without a typed creator.
        dest.writeList(this.WordsDetail);
    }

    public SentenceDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: two doubles, three strings,
     * the tagged duration, then the word list.
     */
    protected SentenceDetail(Parcel in) {
        this.StartTime = in.readDouble();
        this.EndTime = in.readDouble();
        this.AudioUrl = in.readString();
        this.VideoUrl = in.readString();
        this.CharacterUrl = in.readString();
        this.AudioDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is allocated before readList fills it, so WordsDetail is never null after
        // unparceling, even when the list that was sent was null.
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
