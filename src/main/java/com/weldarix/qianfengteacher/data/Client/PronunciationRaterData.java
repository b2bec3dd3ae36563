package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Detail part of a rating result. Gson fills it from JSON, and it is passed between components as
 * a Parcelable.
 */
public class PronunciationRaterData implements Parcelable {

    /**
     * Gets or sets the number of frames in the PCM-encoded audio graph.
     */
    @SerializedName("frameCount")
    private Integer FrameCount;

    /**
     * Gets or sets the duration of the audio clip.
     */
    @SerializedName("duration")
    private TimeSpan Duration;

    /**
     * Gets or sets the pronunciation score.
     */
    @SerializedName("score")
    private Integer PronunciationScore;

    /**
     * Gets or sets details for each word in the sample.
     */
    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> WordDetails;

    /**
     * Gets or sets the PCM-encoded audio graph.
     */
    @SerializedName("audioGraph")
    private Byte[] AudioGraph;

    /**
     * Gets or sets the mime type for the audio graph.
     */
    @SerializedName("audioGraphMimeType")
    private String AudioGraphMimeType;

    /**
     * Gets or sets the number of frames in the PCM-encoded audio graph.
     *
     * @return The frame count.
     */
    public Integer getFrameCount() {
        return FrameCount;
    }

    /**
     * Gets or sets the number of frames in the PCM-encoded audio graph.
     *
     * @param frameCount
     *            The frame count.
     */
    public void setFrameCount(Integer frameCount) {
        FrameCount = frameCount;
    }

    /**
     * Gets or sets the duration of the audio clip.
     *
     * @return The duration.
     */
    public TimeSpan getDuration() {
        return Duration;
    }

    /**
     * Gets or sets the duration of the audio clip.
     *
     * @param duration The duration.
     */
    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    /**
     * Gets or sets the pronunciation score.
     *
     * @return The score.
     */
    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    /**
     * Gets or sets the pronunciation score.
     *
     * @param pronunciationScore The score.
     */
    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    /**
     * Gets or sets details for each word in the sample.
     *
     * @return The details.
     */
    public List<PronunciationRaterWordData> getWordDetails() {
        return WordDetails;
    }

    /**
     * Gets or sets details for each word in the sample.
     *
     * @param wordDetails The details.
     */
    public void setWordDetails(List<PronunciationRaterWordData> wordDetails) {
        WordDetails = wordDetails;
    }

    /**
     * Gets or sets the PCM-encoded audio graph.
     *
     * @return The audio graph data.
     */
    public Byte[] getAudioGraph() {
        return AudioGraph;
    }

    /**
     * Gets or sets the PCM-encoded audio graph.
     *
     * @param audioGraph The audio graph data.
     */
    public void setAudioGraph(Byte[] audioGraph) {
        AudioGraph = audioGraph;
    }

    /**
     * Gets or sets the mime type for the audio graph.
     *
     * @return The mime type.
     */
    public String getAudioGraphMimeType() {
        return AudioGraphMimeType;
    }

    /**
     * Gets or sets the mime type for the audio graph.
     *
     * @param audioGraphMimeType The mime type.
     */
    public void setAudioGraphMimeType(String audioGraphMimeType) {
        AudioGraphMimeType = audioGraphMimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format: the Parcel constructor reads the same six values
     * in the same order. writeValue tags each Integer, so null counts and scores survive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.FrameCount);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.PronunciationScore);
        // writeTypedList stores a null list as a marker, so a missing word list reads back as
        // null, not as empty.
        dest.writeTypedList(this.WordDetails);
        // writeArray writes every element through writeValue with its own type tag and int slot,
        // so each byte takes about eight bytes in the parcel. A 1000-byte graph costs roughly
        // 8000.
        dest.writeArray(this.AudioGraph);
        dest.writeString(this.AudioGraphMimeType);
    }

    public PronunciationRaterData() {
    }

    protected PronunciationRaterData(Parcel in) {
        this.FrameCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable gives null when writeParcelable was handed null.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.WordDetails = in.createTypedArrayList(PronunciationRaterWordData.CREATOR);
        // readArray always returns an Object[], so copy it into a Byte[]
        Object[] audioGraph = in.readArray(Byte[].class.getClassLoader());
        // A null array stays null. Otherwise the elements, all written as Byte, are copied into a
        // Byte[] of the same length.
        this.AudioGraph = audioGraph == null ? null : Arrays.copyOf(audioGraph, audioGraph.length, Byte[].class);
        this.AudioGraphMimeType = in.readString();
    }

    public static final Parcelable.Creator<PronunciationRaterData> CREATOR = new Parcelable.Creator<PronunciationRaterData>() {
        @Override
        public PronunciationRaterData createFromParcel(Parcel source) {
            return new PronunciationRaterData(source);
        }

        @Override
        public PronunciationRaterData[] newArray(int size) {
            return new PronunciationRaterData[size];
        }
    };
}
