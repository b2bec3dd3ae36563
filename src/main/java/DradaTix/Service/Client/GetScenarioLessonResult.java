/*
 * Adds a practice scenario lesson and a sentence dictionary to SpeakingResult; Gson reads both,
 * and both are parcelled after the superclass data. The first call to getScenarioLesson fills in
 * audio URLs on the lesson's learning items from dictionary entries whose key equals the item's
 * text. It then sets a flag so that later calls return the lesson without repeating the work.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GetScenarioLessonResult extends SpeakingResult {

    public PracticeScenarioLesson getScenarioLesson() {
        // The merge runs before the lesson is handed out, so the caller's first access already
        // sees the dictionary audio on the items.
        validate();
        return ScenarioLesson;
    }

    public void setScenarioLesson(PracticeScenarioLesson scenarioLesson) {
        this.ScenarioLesson = scenarioLesson;
    }

    @SerializedName("lesson")
    private PracticeScenarioLesson ScenarioLesson;

    public VideoSentenceDictionary getVideoSentenceDictionary() {
        return VideoSentenceDictionary;
    }

    public void setVideoSentenceDictionary(VideoSentenceDictionary videoSentenceDictionary) {
        this.VideoSentenceDictionary = videoSentenceDictionary;
    }

    @SerializedName("sentenceDict")
    private VideoSentenceDictionary VideoSentenceDictionary;

    public GetScenarioLessonResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLesson, flags);
        dest.writeParcelable(this.VideoSentenceDictionary, flags);
    }

    protected GetScenarioLessonResult(Parcel in) {
        super(in);
        this.ScenarioLesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        // Read after the lesson to match the write order; mIsValidate is not parcelled, so a
        // rebuilt object runs the merge again on its first getScenarioLesson call.
        this.VideoSentenceDictionary = in.readParcelable(DradaTix.Service.Client.VideoSentenceDictionary.class.getClassLoader());
    }

    /**
     * Not written to the parcel; false means the audio merge has not yet run for this instance.
     */
    private boolean mIsValidate = false;

    // Copies audio URLs from the sentence dictionary onto the lesson's learning items, once.
    private void validate() {
        if (mIsValidate == true)
            return;

        // Nothing is merged when ScenarioLesson, its learning items, VideoSentenceDictionary or its
        // text dictionary is null.
        if (ScenarioLesson == null || ScenarioLesson.getLearningItems() == null
                || VideoSentenceDictionary == null || VideoSentenceDictionary.getTextDictionary() == null) {
            // Marking the merge done here means it is not retried, even if a missing piece is set
            // later through a setter.
            mIsValidate = true;
            return;
        }
        for (ScenarioLessonLearningItem learningitem : ScenarioLesson.getLearningItems()) {
            // The key must equal the item's text exactly, since containsKey and get use the text
            // as given.
            if (VideoSentenceDictionary.getTextDictionary().containsKey(learningitem.getText())) {
                SentenceDetail sentenceDetail = VideoSentenceDictionary.getTextDictionary().get(learningitem.getText());
                // An entry with a null or empty URL leaves the item's existing URL alone; e.g. the
                // entry "Hi" with a URL copies that URL onto an item with text "Hi", but "Hi"
                // mapped to an empty string does not.
                if (sentenceDetail != null && !(TextUtils.isEmpty(sentenceDetail.getAudioUrl()))) {
                    learningitem.setAudioUrl(sentenceDetail.getAudioUrl());
                }
            }

        }
        mIsValidate = true;
    }

    public static final Parcelable.Creator<GetScenarioLessonResult> CREATOR = new Parcelable.Creator<GetScenarioLessonResult>() {
        @Override
        public GetScenarioLessonResult createFromParcel(Parcel source) {
            return new GetScenarioLessonResult(source);
        }

        @Override
        public GetScenarioLessonResult[] newArray(int size) {
            return new GetScenarioLessonResult[size];
        }
    };

}
