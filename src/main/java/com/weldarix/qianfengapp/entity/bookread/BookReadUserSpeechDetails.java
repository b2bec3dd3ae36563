/*
 * Holds the detailed scoring of one spoken reading: a duration, an overall score, two float
 * sub-scores and per-word rating data. Gson fills it from the JSON keys named in the annotations,
 * and it is passed between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: two ints, two floats, then the typed word list.
 * Any added field must be written and read at the same position in both.
 */
package com.weldarix.qianfengapp.entity.bookread;

import DradaTix.Service.Client.PronunciationRaterWordData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookReadUserSpeechDetails implements Parcelable {

     @SerializedName("duration")
     int duration;

     @SerializedName("score")
     int score;

     @SerializedName("f0score")
     float f0score;

     @SerializedName("breScore")
     float breScore;

     /**
      * Parcelled with writeTypedList, so each element is flattened through its own writeToParcel;
      * a null list is written as a marker and comes back as null, and an empty list comes back
      * empty.
      */
     @SerializedName("wordDetails")
     private List<PronunciationRaterWordData> wordDetails;

     @Override
     public String toString() {
          return "BookReadUserSpeechDetails{" +
                  "duration=" + duration +
                  ", score=" + score +
                  ", f0score=" + f0score +
                  ", breScore=" + breScore +
                  ", wordDetails=" + wordDetails +
                  '}';
     }

     protected BookReadUserSpeechDetails(Parcel in) {
          duration = in.readInt();
          score = in.readInt();
          f0score = in.readFloat();
          breScore = in.readFloat();
          // Rebuilds each element with the word data type's own CREATOR and collects them into a
          // new ArrayList.
          wordDetails = in.createTypedArrayList(PronunciationRaterWordData.CREATOR);
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          dest.writeInt(duration);
          dest.writeInt(score);
          dest.writeFloat(f0score);
          dest.writeFloat(breScore);
          dest.writeTypedList(wordDetails);
     }


     @Override
     public int describeContents() {
          return 0;
     }

     /**
      * Required by the Parcelable contract: Android looks up this static field by name to rebuild
      * instances, so it must stay public, static, final and named CREATOR.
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
