/*
 * Extends Lesson with a learning text and a video URL, which Gson reads from the "learnText" and
 * "videoUrl" keys. Its parcel layout is the full Lesson layout followed by these two strings. Its
 * own CREATOR rebuilds a MinimalPairLesson, so the two extra fields survive the round trip.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MinimalPairLesson extends Lesson
{
    /// <summary>
    ///Gets or sets the learning text.
    /// </summary>
    /// <value>
    /// The learning text.
    /// </value>
    @SerializedName("learnText")
    private String LearningText;

    /// <summary>
    ///Gets or sets the phoneme video.
    /// </summary>
    /// <value>
    /// The phoneme video.
    /// </value>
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Lesson fields must come first because the Parcel constructor calls super(in) before
        // reading LearningText and PhonemeVideo. Writing these strings earlier would shift every
        // later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.LearningText);
        dest.writeString(this.PhonemeVideo);
    }

    public MinimalPairLesson() {
    }

    protected MinimalPairLesson(Parcel in) {
        super(in);
        this.LearningText = in.readString();
        this.PhonemeVideo = in.readString();
    }

    public static final Parcelable.Creator<MinimalPairLesson> CREATOR = new Parcelable.Creator<MinimalPairLesson>() {
        @Override
        public MinimalPairLesson createFromParcel(Parcel source) {
            return new MinimalPairLesson(source);
        }

        @Override
        public MinimalPairLesson[] newArray(int size) {
            return new MinimalPairLesson[size];
        }
    };
}
