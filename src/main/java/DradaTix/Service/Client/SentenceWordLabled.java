package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * One word with its start and end times, from the JSON keys "word", "start" and "end". It
 * implements neither Parcelable nor Serializable itself.
 */
public class SentenceWordLabled {

    @SerializedName("word")
    private String Word;

    /**
     * Primitive doubles, so absent times read as 0.0.
     */
    @SerializedName("start")
    private double Start;

    @SerializedName("end")
    private double End;

    @Override
    public String toString() {
        return "SentenceWordLabled{" +
                "Word='" + Word + '\'' +
                ", Start=" + Start +
                ", End=" + End +
                '}';
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public double getStart() {
        return Start;
    }

    public void setStart(double start) {
        Start = start;
    }

    public double getEnd() {
        return End;
    }

    public void setEnd(double end) {
        End = end;
    }

}
