/*
 * Result holding a practice scenario lesson ("lesson") and a video sentence dictionary
 * ("sentenceDict"), both passed through the Parcel. The first call to getScenarioLesson runs
 * validate, which copies audio URLs found in the dictionary onto the lesson's learning items. The
 * mIsValidate flag makes that pass run once per instance. The flag is not written to the Parcel,
 * so an unparcelled copy runs the pass again on its own first access.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GetScenarioLessonResult extends SpeakingResult {
    public GetScenarioLessonResult() {
    }

    @SerializedName("lesson")
    private PracticeScenarioLesson ScenarioLesson;

    @SerializedName("sentenceDict")
    private VideoSentenceDictionary SentenceDict;

    public PracticeScenarioLesson getScenarioLesson() {
        // Once validate has run, later calls to setScenarioLesson or setVideoSentenceDictionary
        // trigger no further merge, because the flag stays true.
        validate();
        return ScenarioLesson;
    }

    public void setScenarioLesson(PracticeScenarioLesson value) {
        ScenarioLesson = value;
    }

    public VideoSentenceDictionary getVideoSentenceDictionary() {
        return SentenceDict;
    }

    public void setVideoSentenceDictionary(VideoSentenceDictionary value) {
        SentenceDict = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLesson, flags);
        dest.writeParcelable(this.SentenceDict, flags);
    }

    protected GetScenarioLessonResult(Parcel in) {
        super(in);
        this.ScenarioLesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        this.SentenceDict = in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetScenarioLessonResult> CREATOR = new Creator<GetScenarioLessonResult>() {
        @Override
        public GetScenarioLessonResult createFromParcel(Parcel source) {
            return new GetScenarioLessonResult(source);
        }

        @Override
        public GetScenarioLessonResult[] newArray(int size) {
            return new GetScenarioLessonResult[size];
        }
    };

    /**
     * Set to true on every path out of validate, including the early null return, so the merge is
     * attempted at most once.
     */
    private boolean mIsValidate = false;

    // Copies audio URLs from the sentence dictionary onto the lesson's learning items, once.
    private void validate() {
        if (mIsValidate) {
            return;
        }

        // Nothing is copied when the lesson, its learning items, the sentence dictionary or its
        // text dictionary is null.
        if (ScenarioLesson == null || ScenarioLesson.getLearningItems() == null
                || SentenceDict == null || SentenceDict.getTextDictionary() == null) {
            mIsValidate = true;
            return;
        }

        // Example: an item whose text "Hello" maps to a SentenceDetail with a non-empty audio URL
        // receives that URL. Items with no entry, a null entry or an empty URL keep their current
        // audio URL.
        for (ScenarioLessonLearningItem item : ScenarioLesson.getLearningItems()) {
            if (SentenceDict.getTextDictionary().containsKey(item.getText())) {
                SentenceDetail sentenceDetail = (SentenceDetail) SentenceDict.getTextDictionary().get(item.getText());
                if (sentenceDetail != null && !TextUtils.isEmpty(sentenceDetail.getAudioUrl())) {
                    item.setAudioUrl(sentenceDetail.getAudioUrl());
                    continue;
                }
            }

        }

        mIsValidate = true;
    }
}
