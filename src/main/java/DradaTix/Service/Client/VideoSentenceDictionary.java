/*
 * Holds a lesson id, a name and a map from text keys to SentenceDetail entries, filled from JSON
 * and Parcelable. The map is parcelled as a size marker followed by key and value pairs. The
 * constructor reads this back into a HashMap whatever Map type was sent.
 */
package DradaTix.Service.Client;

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

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String LessonId) {
        this.LessonId = LessonId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Map<String, SentenceDetail> getTextDictionary() {
        return TextDictionary;
    }

    public void setTextDictionary(Map<String, SentenceDetail> TextDictionary) {
        this.TextDictionary = TextDictionary;
    }

    @Override
    public String toString() {
        return "VideoSentenceDictionary{" +
                "LessonId='" + LessonId + '\'' +
                ", Name='" + Name + '\'' +
                ", TextDictionary=" + TextDictionary +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LessonId);
        dest.writeString(this.Name);
        // -1 marks a null map and 0 an empty one, so the reader can restore null and empty as
        // different values.
        if (this.TextDictionary == null) {
            dest.writeInt(-1);
        } else if (this.TextDictionary.size() == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.TextDictionary.size());
            // Pairs follow the map's own iteration order, each key just before its value, which is
            // the order the constructor reads.
            for (Map.Entry<String, SentenceDetail> entry : this.TextDictionary.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    protected VideoSentenceDictionary(Parcel in) {
        this.LessonId = in.readString();
        this.Name = in.readString();
        int TextDictionarySize = in.readInt();
        // Mirrors the writer's markers: -1 gives null, 0 gives a new empty HashMap.
        if (TextDictionarySize == -1) {
            this.TextDictionary = null;
        } else if (TextDictionarySize == 0) {
            this.TextDictionary = new HashMap<String, SentenceDetail>();
        } else {
            // Presized to the received count. For example, a count of 3 makes three passes, each
            // reading a key string and then a SentenceDetail.
            this.TextDictionary = new HashMap<String, SentenceDetail>(TextDictionarySize);
            for (int i = 0; i < TextDictionarySize; i++) {
                String key = in.readString();
                // SentenceDetail's class loader lets readParcelable find its CREATOR; a null value
                // written by writeParcelable comes back as null.
                SentenceDetail value = in.readParcelable(SentenceDetail.class.getClassLoader());
                this.TextDictionary.put(key, value);
            }
        }
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel.
     */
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
