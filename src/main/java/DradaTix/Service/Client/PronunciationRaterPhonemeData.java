/*
 * Per-phoneme part of a pronunciation rating: the phoneme text, its start and end times and its
 * score, filled by Gson from JSON and nested under syllable data. Besides the no-arg constructor
 * and the Parcel constructor, a four-argument constructor builds an instance directly from values.
 * All three Integers go through writeValue and readValue, which keep null distinct from zero.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PronunciationRaterPhonemeData implements Parcelable {

    @SerializedName("phon")
    private String Phoneme;
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;

    @Override
    public String toString() {
        return "PronunciationRaterPhonemeData{" +
                "Phoneme='" + Phoneme + '\'' +
                ", StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                '}';
    }

    /**
     * Stores the arguments as given with no checks, so nulls, or an end time earlier than the
     * start time, are kept as they are.
     */
    public PronunciationRaterPhonemeData(String phoneme, Integer startTime, Integer endTime, Integer pronunciationScore) {
        this.Phoneme = phoneme;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.PronunciationScore = pronunciationScore;
    }

    public PronunciationRaterPhonemeData() {
    }

    protected PronunciationRaterPhonemeData(Parcel in) {
        this.Phoneme = in.readString();
        // Reads must follow the write order exactly: the string first, then start, end and score,
        // each as a tagged value that is cast back to Integer.
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterPhonemeData> CREATOR = new Creator<PronunciationRaterPhonemeData>() {
        @Override
        public PronunciationRaterPhonemeData createFromParcel(Parcel source) {
            return new PronunciationRaterPhonemeData(source);
        }

        @Override
        public PronunciationRaterPhonemeData[] newArray(int size) {
            return new PronunciationRaterPhonemeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Phoneme);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
    }
}
