/*
 * Groups a lesson's id and name with a map from string keys to SentenceDetail objects, filled by
 * Gson from JSON and passed through Android Parcels. The map is written as a size prefix followed
 * by key and value pairs, where -1 marks a null map and 0 an empty one. The Parcel constructor
 * reads the same layout back into a HashMap, so both methods must keep that layout in step.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class VideoSentenceDictionary implements Parcelable {

    @SerializedName("lessonId")
    private String LessonId;

    @SerializedName("name")
    private String Name;

    @SerializedName("textDict")
    private Map<String, SentenceDetail> TextDictionary;

    @Override
    public String toString() {
        return "VideoSentenceDictionary{" +
                "LessonId='" + LessonId + '\'' +
                ", Name='" + Name + '\'' +
                ", TextDictionary=" + TextDictionary +
                '}';
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Map<String, SentenceDetail> getTextDictionary() {
        return TextDictionary;
    }

    public void setTextDictionary(Map<String, SentenceDetail> textDictionary) {
        TextDictionary = textDictionary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LessonId);
        dest.writeString(this.Name);
        // The -1 size lets the reader tell a null map apart from an empty one.
        if (this.TextDictionary == null) {
            dest.writeInt(-1);
        } else if (this.TextDictionary.size() == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.TextDictionary.size());
            // For a map of two entries the parcel holds 2, then key, value, key, value, in the
            // map's iteration order.
            for (Map.Entry<String, SentenceDetail> entry : this.TextDictionary.entrySet()) {
                dest.writeString(entry.getKey());
                // writeParcelable also records the value's class name, which the constructor
                // resolves with SentenceDetail's class loader.
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    public VideoSentenceDictionary() {
    }

    protected VideoSentenceDictionary(Parcel in) {
        this.LessonId = in.readString();
        this.Name = in.readString();
        int tmpTextDictionarySize = in.readInt();
        if (tmpTextDictionarySize == -1) {
            this.TextDictionary = null;
        } else if (tmpTextDictionarySize == 0) {
            // A size of 0 yields a new empty HashMap, so an empty map never comes back as null.
            this.TextDictionary = new HashMap<>();
        } else {
            // The stored size is used as the initial capacity; the loop then reads exactly that
            // many key and value pairs.
            this.TextDictionary = new HashMap<>(tmpTextDictionarySize);
            for (int i = 0; i < tmpTextDictionarySize; i++) {
                String key = in.readString();
                SentenceDetail value = in.readParcelable(SentenceDetail.class.getClassLoader());
                this.TextDictionary.put(key, value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoSentenceDictionary> CREATOR = new Parcelable.Creator<VideoSentenceDictionary>() {
        @Override
        public VideoSentenceDictionary createFromParcel(Parcel source) {
            return new VideoSentenceDictionary(source);
        }

        @Override
        public VideoSentenceDictionary[] newArray(int size) {
            return new VideoSentenceDictionary[size];
        }
    };
}
