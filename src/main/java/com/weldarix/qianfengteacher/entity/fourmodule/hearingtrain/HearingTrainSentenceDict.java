/*
 * Holds a lesson's id and name plus a map from string keys to HearingTrainWord objects, filled
 * from the JSON keys in the annotations. Parcel has no typed call for this map. So writeToParcel
 * writes the two strings, then a size, then each key followed by its word, and the constructor
 * reads them back in that order into a HashMap.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HearingTrainSentenceDict implements Parcelable {

    @SerializedName("lessonId")
    private String LessonId;

    @SerializedName("name")
    private String Name;

    /**
     * Null and empty maps stay distinct across a parcel round trip.
     */
    @SerializedName("textDict")
    private Map<String,HearingTrainWord> textDict;

    @Override
    public String toString() {
        return "HearingTrainSentenceDict{" +
                "LessonId='" + LessonId + '\'' +
                ", Name='" + Name + '\'' +
                ", textDict=" + textDict +
                '}';
    }


    protected HearingTrainSentenceDict(Parcel in) {
        LessonId = in.readString();
        Name = in.readString();

        // -1 marks a null map
        int N = in.readInt();
        if (N == -1) {
            textDict = null;
        } else if (N == 0) {
            textDict = new HashMap<String,HearingTrainWord>();
        } else {
            // The HashMap is created with N as its initial capacity before the N key-and-word
            // pairs are read.
            textDict = new HashMap<String, HearingTrainWord>(N);
            for (int i=0; i<N; i++) {
                String key = in.readString();
                HearingTrainWord val = in.readParcelable(HearingTrainWord.class.getClassLoader());
                // A repeated key would replace the earlier word, but a map written from a Map has
                // no repeated keys.
                textDict.put(key, val);
            }
        }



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

    public Map<String,HearingTrainWord> getTextDict() {
        return textDict;
    }

    public void setTextDict(Map<String,HearingTrainWord> textDict) {
        this.textDict = textDict;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LessonId);
        dest.writeString(Name);

        if (textDict == null) {
            dest.writeInt(-1);
        }else if(textDict.size() == 0){
            dest.writeInt(0);
        }else {
            dest.writeInt(textDict.size());
            // Each key is written just before its word so the reader can pair them by position.
            for (Map.Entry<String,HearingTrainWord> entry : textDict.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(),flags);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HearingTrainSentenceDict> CREATOR = new Creator<HearingTrainSentenceDict>() {
        @Override
        public HearingTrainSentenceDict createFromParcel(Parcel in) {
            return new HearingTrainSentenceDict(in);
        }

        @Override
        public HearingTrainSentenceDict[] newArray(int size) {
            return new HearingTrainSentenceDict[size];
        }
    };

}
