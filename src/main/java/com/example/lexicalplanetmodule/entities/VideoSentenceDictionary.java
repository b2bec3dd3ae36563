/*
 * Holds a lesson's id, its name and a map from string keys to SentenceDetail values. Gson fills it
 * from JSON through the serialized field names, and Android passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one byte layout, so a change to one
 * must be mirrored in the other. CREATOR is how Android rebuilds instances from that layout.
 */
package com.example.lexicalplanetmodule.entities;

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

    public VideoSentenceDictionary() {
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LessonId);
        dest.writeString(this.Name);
        // A size marker of -1 encodes a null map and 0 an empty one, so the reader can tell the
        // two apart. With two entries the stream is id, name, 2, then key1, value1, key2, value2.
        if (TextDictionary == null) {
            dest.writeInt(-1);
        } else {
            int size = TextDictionary.size();
            if (size == 0) {
                dest.writeInt(0);
            } else {
                dest.writeInt(size);
                for (Map.Entry<String, SentenceDetail> entry : TextDictionary.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeParcelable(entry.getValue(), flags);
                }
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The size marker picks null,
     * a new empty HashMap, or a HashMap presized to the count.
     */
    protected VideoSentenceDictionary(Parcel in) {
        this.LessonId = in.readString();
        this.Name = in.readString();
        int TextDictionarySize = in.readInt();
        if (TextDictionarySize == -1){
            TextDictionary = null;
        }else if (TextDictionarySize == 0){
            TextDictionary = new HashMap<>();
        }else {
            this.TextDictionary = new HashMap<>(TextDictionarySize);
            for (int i = 0; i < TextDictionarySize; i++) {
                String key = in.readString();
                // Each value is read with SentenceDetail's class loader so that its own CREATOR
                // can be found.
                SentenceDetail value = in.readParcelable(SentenceDetail.class.getClassLoader());
                this.TextDictionary.put(key, value);
            }
        }

    }

    public static final Creator<VideoSentenceDictionary> CREATOR = new Creator<VideoSentenceDictionary>() {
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
