/*
 * Detailed result of a pronunciation rating: a frame count, a duration, an overall score, per-word
 * details, and an audio graph with its MIME type. Gson fills it from JSON, and the Parcel code
 * writes and reads the fields in one fixed order. The word list carries its own syllable and
 * phoneme lists in turn. Boxed Integers go through writeValue and readValue so that null survives
 * the round trip.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PronunciationRaterData implements Parcelable {

    @SerializedName("frameCount")
    private Integer FrameCount;
    @SerializedName("duration")
    private TimeSpan Duration;
    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> WordDetails;

    @SerializedName("audioGraph")
    private Byte[] AudioGraph;
    @SerializedName("audioGraphMimeType")
    private String AudioGraphMimeType;

    public PronunciationRaterData() {
    }

    protected PronunciationRaterData(Parcel in) {
        this.FrameCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // writeParcelable records the class name, so the reader needs a class loader that can find
        // TimeSpan; a null Duration comes back as null.
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.WordDetails = in.createTypedArrayList(PronunciationRaterWordData.CREATOR);
        // readArray always yields an Object[], so copy it into a Byte[]
        Object[] temp = in.readArray(Byte[].class.getClassLoader());
        // A null array written by writeArray reads back as null and is kept as null; copyOf throws
        // ArrayStoreException if any element is not a Byte.
        this.AudioGraph = temp == null ? null : Arrays.copyOf(temp, temp.length, Byte[].class);
        this.AudioGraphMimeType = in.readString();
    }

    public static final Creator<PronunciationRaterData> CREATOR = new Creator<PronunciationRaterData>() {
        @Override
        public PronunciationRaterData createFromParcel(Parcel source) {
            return new PronunciationRaterData(source);
        }

        @Override
        public PronunciationRaterData[] newArray(int size) {
            return new PronunciationRaterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.FrameCount);
        dest.writeParcelable(this.Duration, flags);
        dest.writeValue(this.PronunciationScore);
        dest.writeTypedList(this.WordDetails);
        dest.writeArray(this.AudioGraph);
        dest.writeString(this.AudioGraphMimeType);
    }
}
