/*
 * Pairs a word with its start and end times and lets it travel both as a Parcelable and through
 * Java serialization; SentenceDetail keeps a list of these. The parcel methods handle the word
 * first, then the start time, then the end time.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One word with its start and end times, from the JSON keys "word", "start" and "end".
 */
public class SentenceWordLabled implements Parcelable, Serializable {

    @SerializedName("word")
    private String Word;

    @SerializedName("start")
    private double Start;

    /**
     * The times are primitive doubles, so unset values read as 0.0, and nothing here checks that
     * the end comes after the start.
     */
    @SerializedName("end")
    private double End;

    /**
     * Quotes the word and prints the raw times, e.g. SentenceWordLabled{Word='hi', Start=0.5,
     * End=0.9}.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Word);
        dest.writeDouble(this.Start);
        dest.writeDouble(this.End);
    }

    public SentenceWordLabled() {
    }

    /**
     * Reads the fields in the order they were written: the word string, then the two doubles.
     */
    protected SentenceWordLabled(Parcel in) {
        this.Word = in.readString();
        this.Start = in.readDouble();
        this.End = in.readDouble();
    }

    public static final Parcelable.Creator<SentenceWordLabled> CREATOR = new Parcelable.Creator<SentenceWordLabled>() {
        @Override
        public SentenceWordLabled createFromParcel(Parcel source) {
            return new SentenceWordLabled(source);
        }

        @Override
        public SentenceWordLabled[] newArray(int size) {
            return new SentenceWordLabled[size];
        }
    };
}
