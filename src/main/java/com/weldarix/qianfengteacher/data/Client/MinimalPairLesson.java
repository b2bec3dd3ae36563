/*
 * Minimal pair lesson that adds a learning text (learnText) and a video URL (videoUrl) to the
 * Lesson fields. Parcelling writes the Lesson part first and then these two strings, and the
 * Parcel constructor reads them in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// Minimal Pair lesson
public class MinimalPairLesson extends Lesson {

    // 文本
    @SerializedName("learnText")
    private String LearningText;

    // 视频
    @SerializedName("videoUrl")
    private String PhonemeVideo;

    public String getLearningText() {
        return LearningText;
    }

    public void setLearningText(String learningText) {
        LearningText = learningText;
    }

    public String getPhonemeVideo() {
        return PhonemeVideo;
    }

    public void setPhonemeVideo(String phonemeVideo) {
        PhonemeVideo = phonemeVideo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor: Lesson's data, then LearningText, then
        // PhonemeVideo; swapping two reads would silently exchange the strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.LearningText);
        dest.writeString(this.PhonemeVideo);
    }

    public static final Creator<MinimalPairLesson> CREATOR = new Creator<MinimalPairLesson>() {
        @Override
        public MinimalPairLesson createFromParcel(Parcel in) {
            return new MinimalPairLesson(in);
        }

        @Override
        public MinimalPairLesson[] newArray(int size) {
            return new MinimalPairLesson[size];
        }
    };

    /**
     * No-argument constructor, used when the object is built by Gson or through setters.
     */
    public MinimalPairLesson() {
    }

    protected MinimalPairLesson(Parcel in) {
        super(in);
        this.LearningText = in.readString();
        this.PhonemeVideo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
