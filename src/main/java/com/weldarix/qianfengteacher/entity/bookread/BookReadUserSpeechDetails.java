/*
 * Holds the detailed scoring of one spoken reading attempt. Gson fills it from the JSON keys named
 * in the @SerializedName annotations, and it travels between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the five fields in the same order:
 * duration, score, f0score, breScore, then the word list. A Parcel is read back by position, so
 * any mismatch shifts every value after it.
 */
package com.weldarix.qianfengteacher.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.PronunciationRaterWordData;

import java.util.List;

public class BookReadUserSpeechDetails implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray only allocates an empty typed array of the
     * requested size.
     */
    public static final Creator<BookReadUserSpeechDetails> CREATOR = new Creator<BookReadUserSpeechDetails>() {
        @Override
        public BookReadUserSpeechDetails createFromParcel(Parcel in) {
            return new BookReadUserSpeechDetails(in);
        }

        @Override
        public BookReadUserSpeechDetails[] newArray(int size) {
            return new BookReadUserSpeechDetails[size];
        }
    };

    @SerializedName("duration")
    int duration;

    @SerializedName("score")
    int score;

    @SerializedName("f0score")
    float f0score;

    @SerializedName("breScore")
    float breScore;

    /**
     * Per-word results for the attempt. Each element is rebuilt through
     * PronunciationRaterWordData.CREATOR, so the element layout in the Parcel comes from that
     * class.
     */
    @SerializedName("wordDetails")
    private List<PronunciationRaterWordData> wordDetails;

    protected BookReadUserSpeechDetails(Parcel in) {
        duration = in.readInt();
        score = in.readInt();
        f0score = in.readFloat();
        breScore = in.readFloat();
        // createTypedArrayList reads the count that writeTypedList wrote. A null list was written
        // as a null marker and comes back null rather than empty, so callers must still null-check
        // wordDetails after unparcelling.
        wordDetails = in.createTypedArrayList(PronunciationRaterWordData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeInt(score);
        dest.writeFloat(f0score);
        dest.writeFloat(breScore);
        dest.writeTypedList(wordDetails);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getF0score() {
        return f0score;
    }

    public void setF0score(float f0score) {
        this.f0score = f0score;
    }

    public float getBreScore() {
        return breScore;
    }

    public void setBreScore(float breScore) {
        this.breScore = breScore;
    }

    public List<PronunciationRaterWordData> getWordDetails() {
        return wordDetails;
    }

    public void setWordDetails(List<PronunciationRaterWordData> wordDetails) {
        this.wordDetails = wordDetails;
    }
}
