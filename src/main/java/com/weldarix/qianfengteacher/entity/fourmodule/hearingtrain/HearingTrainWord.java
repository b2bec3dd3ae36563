/*
 * Data holder for one hearing-training word, which Gson fills from JSON through the
 * @SerializedName keys and which passes between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle start, end, audioUrl and audioDuration in the same order,
 * so a field added to one must be added to the other at the same position.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * - 听力训练的单词
 */

public class HearingTrainWord implements Parcelable {

    /**
     * Parcelable factory the platform uses to rebuild instances: createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<HearingTrainWord> CREATOR = new Creator<HearingTrainWord>() {
        @Override
        public HearingTrainWord createFromParcel(Parcel in) {
            return new HearingTrainWord(in);
        }

        @Override
        public HearingTrainWord[] newArray(int size) {
            return new HearingTrainWord[size];
        }
    };

    @SerializedName("start")
    float start;         		//开始百分比
    @SerializedName("end")
    float end;          	    //结束为百分比

    @SerializedName("audioUrl")
    String audioUrl;            //语音是的URL
    @SerializedName("audioDuration")
    int audioDuration;          //音频时间长度

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null audioUrl survives
     * the round trip because readString returns null for a string written as null.
     */
    protected HearingTrainWord(Parcel in) {
        start         	    = in.readFloat();
        end               	= in.readFloat();
        audioUrl          	= in.readString();
        audioDuration       = in.readInt();
    }

    @Override
    public String toString() {
        return "HearingTrainWord{" +
                "start=" + start +
                ", end=" + end +
                ", audioUrl='" + audioUrl + '\'' +
                ", audioDuration=" + audioDuration +
                '}';
    }

    public float getStart() {
        return start;
    }

    public void setStart(float start) {
        this.start = start;
    }

    public float getEnd() {
        return end;
    }

    public void setEnd(float end) {
        this.end = end;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(start);
        dest.writeFloat(end);
        dest.writeString(audioUrl);
        dest.writeInt(audioDuration);
    }
}
