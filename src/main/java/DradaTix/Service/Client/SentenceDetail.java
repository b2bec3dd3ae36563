/*
 * Describes one timed sentence clip: start and end times, audio, video and character links, an
 * audio duration and a list of per-word timings, mapped from the JSON keys shown. It is both
 * Parcelable, for passing between Android components, and Serializable, for Java object streams.
 * Its word entries are also both, so the element type does not block either path. The parcel
 * methods write and read the seven fields in one fixed order, which must stay the same in both
 * methods.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SentenceDetail implements Parcelable, Serializable {

    /**
     * Primitive doubles, so unset start and end times read as 0.0 and cannot be told apart from a
     * real zero.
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
     * Boxed Integer, so it may be null; writeValue and readValue keep that null through a parcel.
     */
    @SerializedName("audioDuration")
    private Integer AudioDuration;

    /**
     * Each entry gives one word with its own start and end times.
     */
    @SerializedName("wordsDetail")
    private List<SentenceWordLabled> WordsDetail;

    /**
     * Prints every field, including the whole word list through each word's own toString.
     */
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
        dest.writeValue(this.AudioDuration);
        // writeList records each word with its class and writes it through its own writeToParcel.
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
        // A fresh list is created for readList to fill, and the SentenceWordLabled loader lets the
        // reader resolve each entry.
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
