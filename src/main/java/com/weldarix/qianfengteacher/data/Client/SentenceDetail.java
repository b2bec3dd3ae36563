/*
 * Gson model of a sentence's timing and media. It holds start and end times as doubles, audio,
 * video and character links, an audio duration, and a per-word list of SentenceWordLabled timings.
 * As a Parcelable, writeToParcel writes the fields in one order and the Parcel constructor reads
 * them back in that same order, so both must change together.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SentenceDetail implements Parcelable {

    protected SentenceDetail(Parcel in){
        // Start and end are primitive doubles, so they are always present in the parcel and
        // default to 0.0 in a fresh object.
        StartTime=in.readDouble();
        EndTime=in.readDouble();
        AudioUrl=in.readString();
        VideoUrl=in.readString();
        CharacterUrl=in.readString();
        // readValue restores a null duration as null rather than 0.
        AudioDuration=(Integer) in.readValue(Integer.class.getClassLoader());
        WordsDetail=new ArrayList<>();
        // Word entries are rebuilt with SentenceWordLabled's loader. A list written as null reads
        // back as the empty list created just above.
        in.readList(WordsDetail,SentenceWordLabled.class.getClassLoader());
    }

    public static final Creator<SentenceDetail> CREATOR=new Creator<SentenceDetail>(){
        @Override
        public SentenceDetail createFromParcel(Parcel parcel) {
            return new SentenceDetail(parcel);
        }

        @Override
        public SentenceDetail[] newArray(int i) {
            return new SentenceDetail[i];
        }
    };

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
     * Kept as an Integer so that a missing audioDuration key leaves it null instead of 0.
     */
    @SerializedName("audioDuration")
    private Integer AudioDuration;
    @SerializedName("wordsDetail")
    private List<SentenceWordLabled> WordsDetail;

    public SentenceDetail() {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.StartTime);
        parcel.writeDouble(this.EndTime);
        parcel.writeString(this.AudioUrl);
        parcel.writeString(this.VideoUrl);
        parcel.writeString(this.CharacterUrl);
        parcel.writeValue(this.AudioDuration);
        // The list is written last, matching its last place in the constructor.
        parcel.writeList(this.WordsDetail);
    }
}
