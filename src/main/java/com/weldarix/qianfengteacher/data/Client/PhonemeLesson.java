/*
 * Phoneme lesson adding a video URL (videoUrl) and a learning text (learnText) to Lesson. Its
 * parcel order is video first, then text, the reverse of MinimalPairLesson. writeToParcel and the
 * Parcel constructor each follow that order after the Lesson part.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class PhonemeLesson extends Lesson {

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<PhonemeLesson> CREATOR = new Creator<PhonemeLesson>() {
        @Override
        public PhonemeLesson createFromParcel(Parcel in) {
            return new PhonemeLesson(in);
        }

        @Override
        public PhonemeLesson[] newArray(int size) {
            return new PhonemeLesson[size];
        }
    };

    // 视频url
    @SerializedName("videoUrl")
    private String PhonemeVideo;

    // 学习的文本
    @SerializedName("learnText")
    private String LearningText;

    public String getPhonemeVideo() {
        return PhonemeVideo;
    }

    public void setPhonemeVideo(String phonemeVideo) {
        PhonemeVideo = phonemeVideo;
    }

    public String getLearningText() {
        return LearningText;
    }

    public void setLearningText(String learningText) {
        LearningText = learningText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PhonemeVideo);
        dest.writeString(this.LearningText);
    }

    public PhonemeLesson() {
    }

    /**
     * super(in) must run first because writeToParcel wrote the Lesson part before the two strings.
     */
    protected PhonemeLesson(Parcel in) {
        super(in);
        this.PhonemeVideo = in.readString();
        this.LearningText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
