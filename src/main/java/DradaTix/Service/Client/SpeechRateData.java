/*
 * Pronunciation rating details: a duration, an audio graph URL, a score read from the score key
 * and a list of per-word PronunciationRaterWordData entries. Gson fills them from JSON.
 * writeToParcel writes them in field order, and the Parcel constructor reads them back in the same
 * order, restoring the word list into a new ArrayList.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpeechRateData implements Parcelable {
    @SerializedName("duration")
    private Integer Duration;

    @SerializedName("audioGraphUrl")
    private String AudioGraphUrl;

    @SerializedName("score")
    private Integer PronunciationScore;

    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> WordDetails;

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public String getAudioGraphUrl() {
        return AudioGraphUrl;
    }

    public void setAudioGraphUrl(String audioGraphUrl) {
        AudioGraphUrl = audioGraphUrl;
    }

    public Integer getPronunciationScore() {
        return PronunciationScore;
    }

    public void setPronunciationScore(Integer pronunciationScore) {
        PronunciationScore = pronunciationScore;
    }

    public List<PronunciationRaterWordData> getWordDetails() {
        return WordDetails;
    }

    public void setWordDetails(List<PronunciationRaterWordData> wordDetails) {
        WordDetails = wordDetails;
    }

    // region Parcelable Aids
    public static final Creator<SpeechRateData> CREATOR = new Creator<SpeechRateData>() {
        @Override
        public SpeechRateData createFromParcel(Parcel in) {
            return new SpeechRateData(in);
        }

        @Override
        public SpeechRateData[] newArray(int size) {
            return new SpeechRateData[size];
        }
    };

    public SpeechRateData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Duration);
        dest.writeString(AudioGraphUrl);
        dest.writeValue(PronunciationScore);
        // writeList writes each element through writeValue, so every PronunciationRaterWordData
        // entry must be a type that writeValue accepts, such as a Parcelable.
        dest.writeList(WordDetails);
    }

    protected SpeechRateData(Parcel in) {
        Duration = (Integer)in.readValue(Integer.class.getClassLoader());
        AudioGraphUrl = in.readString();
        PronunciationScore = (Integer)in.readValue(Integer.class.getClassLoader());
        // readList appends into a list it is given rather than returning one, so a fresh ArrayList
        // is created first; as a result WordDetails is never null after unparcelling.
        WordDetails = new ArrayList<>();
        in.readList(WordDetails, PronunciationRaterWordData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion
}
