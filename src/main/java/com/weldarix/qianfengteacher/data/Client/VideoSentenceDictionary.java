/*
 * Holds a lesson id, a name and a map from text keys to SentenceDetail entries; Gson reads these
 * from JSON, and the class parcels them by hand. The map is parcelled as a size marker followed by
 * each key and value pair. The Parcel constructor reads that marker first to decide whether to
 * produce null, an empty map, or a filled one.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class VideoSentenceDictionary implements Parcelable {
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

    @SerializedName("lessonId")
    private String LessonId;

    @SerializedName("name")
    private String Name;

    @SerializedName("textDict")
    private Map<String, SentenceDetail> TextDictionary;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LessonId);
        dest.writeString(this.Name);
        // The marker is -1 for a null map and 0 for an empty one, so the two states stay distinct
        // after the round trip.
        if (this.TextDictionary == null) {
            dest.writeInt(-1);
        } else if (this.TextDictionary.size() == 0) {
            dest.writeInt(0);
        } else {
            // For a map of two entries, this writes 2, then key1, value1, key2, value2, with each
            // value written as a nested Parcelable.
            dest.writeInt(this.TextDictionary.size());
            for (Map.Entry<String, SentenceDetail> entry : this.TextDictionary.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    public VideoSentenceDictionary() {
    }

    protected VideoSentenceDictionary(Parcel in) {
        this.LessonId = in.readString();
        this.Name = in.readString();
        int TextDictionarySize = in.readInt();
        if (TextDictionarySize == -1) {
            this.TextDictionary = null;
        } else if (TextDictionarySize == 0) {
            this.TextDictionary = new HashMap<String, SentenceDetail>();
        } else {
            // Presized to the entry count read; entries are put back in the order written, and no
            // key repeats because they came from a map.
            this.TextDictionary = new HashMap<String, SentenceDetail>(TextDictionarySize);
            for (int i = 0; i < TextDictionarySize; i++) {
                String key = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }
}
