/*
 * Per-syllable part of a pronunciation rating: start and end times, a score, and the list of
 * phoneme results inside the syllable. Gson fills it from JSON; in a Parcel it sits inside word
 * data and holds phoneme data in turn. toString includes the nested phoneme list through each
 * phoneme's own toString.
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
public class PronunciationRaterSyllableData implements Parcelable {

    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("phonDetails")
    private List<PronunciationRaterPhonemeData> PhonemeDetails;

    @Override
    public String toString() {
        return "PronunciationRaterSyllableData{" +
                "StartTime=" + StartTime +
                ", EndTime=" + EndTime +
                ", PronunciationScore=" + PronunciationScore +
                ", PhonemeDetails=" + PhonemeDetails +
                '}';
    }

    public PronunciationRaterSyllableData() {
    }


    protected PronunciationRaterSyllableData(Parcel in) {
        this.StartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PronunciationScore = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends to an existing list, so a fresh ArrayList is created first; a null list
        // written by writeList therefore comes back as an empty list, not as null.
        this.PhonemeDetails = new ArrayList<>();
        in.readList(this.PhonemeDetails, PronunciationRaterPhonemeData.class.getClassLoader());
    }

    public static final Creator<PronunciationRaterSyllableData> CREATOR = new Creator<PronunciationRaterSyllableData>() {
        @Override
        public PronunciationRaterSyllableData createFromParcel(Parcel source) {
            return new PronunciationRaterSyllableData(source);
        }

        @Override
        public PronunciationRaterSyllableData[] newArray(int size) {
            return new PronunciationRaterSyllableData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.StartTime);
        dest.writeValue(this.EndTime);
        dest.writeValue(this.PronunciationScore);
        // writeList tags each element as a Parcelable along with its class name, which is why the
        // reader passes the phoneme class's class loader.
        dest.writeList(this.PhonemeDetails);
    }
}
