/*
 * Wraps the two top-level scores of a reading attempt together with its nested
 * BookReadUserSpeechDetails, which sit under the JSON key "speechDetails". Parcelling writes
 * speechScore, textScore, then the nested object, and the protected constructor reads them back in
 * that same order.
 */
package com.weldarix.qianfengteacher.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadUserSpeechResult implements Parcelable {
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

    @SerializedName("speechScore")
    int speechScore;

    @SerializedName("textScore")
    int textScore;

    /**
     * The JSON key differs from the field name. Renaming the field does not affect parsing, but
     * changing the annotation value would leave the details unfilled.
     */
    @SerializedName("speechDetails")
    BookReadUserSpeechDetails bookReadUserSpeechDetails;

    protected BookReadUserSpeechResult(Parcel in) {
        speechScore = in.readInt();
        textScore = in.readInt();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, and this entity's own loader can find it. A null details object written in
        // writeToParcel is read back as null.
        bookReadUserSpeechDetails = in.readParcelable(BookReadUserSpeechDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(speechScore);
        dest.writeInt(textScore);
        dest.writeParcelable(bookReadUserSpeechDetails, flags);
    }
}
