/*
 * Pairs one BookReadQuiz with its result record: a highest and a last score, passed and speaked
 * flags, and an int type, all mapped from JSON. writeToParcel and the Parcel constructor carry
 * these as two ints, two bytes, one int and the nested quiz, in that order both ways.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadQuizEntry implements Parcelable {

    @SerializedName("highScore")
    int highScore;
    @SerializedName("lastScore")
    int lastScore;
    /**
     * Both booleans travel through the parcel as a single byte each, because the code writes them
     * with writeByte rather than as ints.
     */
    @SerializedName("passed")
    boolean passed;
    @SerializedName("speaked")
    boolean speaked;
    @SerializedName("type")
    int type;
    @SerializedName("quiz")
    BookReadQuiz quiz;

    public int getHighScore() {
        return highScore;
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public int getLastScore() {
        return lastScore;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isSpeaked() {
        return speaked;
    }

    public void setSpeaked(boolean speaked) {
        this.speaked = speaked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BookReadQuiz getQuiz() {
        return quiz;
    }

    public void setQuiz(BookReadQuiz quiz) {
        this.quiz = quiz;
    }

    /**
     * The read order must match writeToParcel: highScore, lastScore, passed, speaked, type, then
     * the quiz.
     */
    protected BookReadQuizEntry(Parcel in) {
        this.highScore = in.readInt();
        this.lastScore = in.readInt();
        // Any nonzero byte reads as true. The writer only emits 1 or 0, so true becomes 1 and
        // reads back as true, and false becomes 0 and reads back as false.
        this.passed = in.readByte() != 0;
        this.speaked = in.readByte() != 0;
        this.type = in.readInt();
        // The nested quiz is rebuilt through BookReadQuiz.CREATOR, found by readParcelable using
        // this loader. A quiz written as null comes back null.
        this.quiz = in.readParcelable(BookReadQuiz.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.highScore);
        dest.writeInt(this.lastScore);
        dest.writeByte(this.passed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.speaked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeParcelable(this.quiz, flags);
    }

    public static final Creator<BookReadQuizEntry> CREATOR = new Creator<BookReadQuizEntry>() {
        @Override
        public BookReadQuizEntry createFromParcel(Parcel source) {
            return new BookReadQuizEntry(source);
        }

        @Override
        public BookReadQuizEntry[] newArray(int size) {
            return new BookReadQuizEntry[size];
        }
    };
}
