/*
 * Top-level score for a spoken reading: a speech score, a text score and the nested detail object.
 * Gson maps it from JSON, and it is Parcelable so it can pass between components. The nested
 * details are parcelled as one object through their own writeToParcel. The Parcel constructor
 * reads the two ints and then that object, in the same order writeToParcel emits them.
 */
package com.weldarix.qianfengapp.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookReadUserSpeechResult implements Parcelable {

      @SerializedName("speechScore")
      int speechScore;

      @SerializedName("textScore")
      int textScore;

      /**
       * The JSON key is speechDetails even though the Java field name differs; Gson matches by the
       * annotation, so renaming the field is harmless but changing the key breaks parsing.
       */
      @SerializedName("speechDetails")
      BookReadUserSpeechDetails bookReadUserSpeechDetails;



       @Override
      public String toString() {
        return "BookReadUserSpeechResult{" +
                   "speechScore=" + speechScore +
                   ", textScore=" + textScore +
                   ", bookReadUserSpeechDetails=" + bookReadUserSpeechDetails +
                   '}';
      }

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

      protected BookReadUserSpeechResult(Parcel in) {
        speechScore = in.readInt();
        textScore = in.readInt();
        // writeParcelable stores the class name along with the data, and the class loader passed
        // here resolves that name; a null details object round-trips as null.
        bookReadUserSpeechDetails = in.readParcelable(BookReadUserSpeechDetails.class.getClassLoader());
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(speechScore);
        dest.writeInt(textScore);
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
