/*
 * Scored result of one recording: a speech score, a text score and a nested
 * BookReadUserSpeechDetails, mapped by Gson from "speechScore", "textScore" and "speechDetails".
 * It is Parcelable so it can be nested inside BookReadUserSpeechResultData. The two ints go first
 * and the nested details last, in the same order on write and on read.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadUserSpeechResult implements Parcelable {
    @SerializedName("speechScore")
    int speechScore;
    @SerializedName("textScore")
    int textScore;

    @Override
    public String toString() {
        return "BookReadUserSpeechResult{" +
                "speechScore=" + speechScore +
                ", textScore=" + textScore +
                ", bookReadUserSpeechDetails=" + bookReadUserSpeechDetails +
                '}';
    }

    /**
     * Written with writeParcelable, which records the class name, so a null details object comes
     * back as null. The read side uses this class's loader to find
     * BookReadUserSpeechDetails.CREATOR.
     */
    @SerializedName("speechDetails")
    BookReadUserSpeechDetails bookReadUserSpeechDetails;

    public int getSpeechScore() {
        return speechScore;
    }

    public void setSpeechScore(int speechScore) {
        this.speechScore = speechScore;
    }

    public int getTextScore() {
        return textScore;
    }

    public void setTextScore(int textScore) {
        this.textScore = textScore;
    }

    public BookReadUserSpeechDetails getBookReadUserSpeechDetails() {
        return bookReadUserSpeechDetails;
    }

    public void setBookReadUserSpeechDetails(BookReadUserSpeechDetails bookReadUserSpeechDetails) {
        this.bookReadUserSpeechDetails = bookReadUserSpeechDetails;
    }

    /**
     * Reads in the order writeToParcel writes: speechScore, textScore, then the nested details.
     */
    protected BookReadUserSpeechResult(Parcel in) {
        speechScore = in.readInt();
        textScore = in.readInt();
        bookReadUserSpeechDetails = in.readParcelable(BookReadUserSpeechDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(speechScore);
        dest.writeInt(textScore);
        // The flags are passed through so the nested object is written in the same context as this
        // one.
        dest.writeParcelable(bookReadUserSpeechDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookReadUserSpeechResult> CREATOR = new Creator<BookReadUserSpeechResult>() {
        @Override
        public BookReadUserSpeechResult createFromParcel(Parcel in) {
            return new BookReadUserSpeechResult(in);
        }

        @Override
        public BookReadUserSpeechResult[] newArray(int size) {
            return new BookReadUserSpeechResult[size];
        }
    };
}
