/*
 * Per-word part of a pronunciation rating: the word, its start and end times, its score and the
 * syllable results within it. Word, syllable and phoneme objects form a three-level tree under
 * PronunciationRaterData. Gson builds the tree from JSON, and the Parcel code here writes and
 * reads the fields in one fixed order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PronunciationRaterWordData implements Parcelable {

    @SerializedName("word")
    private String Word;
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("syllDetails")
    private List<PronunciationRaterSyllableData> SyllableDetails;

    @Override
    public String toString() {
        return "PronunciationRaterWordData{" +
                "Word='" + Word + '\'' +
                ", StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                ", SyllableDetails=" + SyllableDetails +
                '}';
    }

    public PronunciationRaterWordData() {
    }

    protected PronunciationRaterWordData(Parcel in) {
        this.Word = in.readString();
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unlike the typed word list in PronunciationRaterData, this list is read with readList
        // into a new ArrayList, so a null syllable list on the writer side becomes an empty list
        // here.
        this.SyllableDetails = new ArrayList<>();
        in.readList(this.SyllableDetails, PronunciationRaterSyllableData.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterWordData> CREATOR = new Creator<PronunciationRaterWordData>() {
        @Override
        public PronunciationRaterWordData createFromParcel(Parcel source) {
            return new PronunciationRaterWordData(source);
        }

        @Override
        public PronunciationRaterWordData[] newArray(int size) {
            return new PronunciationRaterWordData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Word);
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // writeList stores a class name with each element, so the reader's class loader must be
        // able to find PronunciationRaterSyllableData.
        dest.writeList(this.SyllableDetails);
    }
}
