/*
 * The result of fetching a scenario lesson, extending SpeakingResult with the lesson and a
 * sentence dictionary. The first call to getScenarioLesson runs validate, which copies audio URLs
 * from the dictionary onto the lesson's learning items with matching text, then marks the work
 * done so later calls return the lesson untouched. Parcel support writes the parent's fields first
 * and then the two objects, and the Parcel constructor reads them back in that order.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GetScenarioLessonResult extends SpeakingResult {

    @SerializedName("lesson")
    private PracticeScenarioLesson ScenarioLesson;

    @SerializedName("sentenceDict")
    private VideoSentenceDictionary VideoSentenceDictionary;

    /**
     * Not written to the Parcel, so a copy rebuilt from one starts at false and runs the merge
     * again on its first getScenarioLesson call.
     */
    private boolean mIsValidate = false;

    @Override
    public String toString() {
        return "GetScenarioLessonResult{" +
                "ScenarioLesson=" + ScenarioLesson +
                ", VideoSentenceDictionary=" + VideoSentenceDictionary +
                ", mIsValidate=" + mIsValidate +
                '}';
    }

    public PracticeScenarioLesson getScenarioLesson() {
        validate();
        return ScenarioLesson;
    }

    public void setScenarioLesson(PracticeScenarioLesson scenarioLesson) {
        ScenarioLesson = scenarioLesson;
    }

    public VideoSentenceDictionary getVideoSentenceDictionary() {
        return VideoSentenceDictionary;
    }

    public void setVideoSentenceDictionary(VideoSentenceDictionary videoSentenceDictionary) {
        VideoSentenceDictionary = videoSentenceDictionary;
    }

    public GetScenarioLessonResult() {
    }

    /**
     * Changes the items in place, and the flag is not guarded against concurrent calls.
     */
    private void validate() {
        if (mIsValidate)
            return;
        // Nothing is merged when ScenarioLesson, its learning items, VideoSentenceDictionary or its
        // text dictionary is null.
        if (ScenarioLesson == null || ScenarioLesson.getLearningItems() == null
                || VideoSentenceDictionary == null || VideoSentenceDictionary.getTextDictionary() == null) {
            // Marked done even on this path, so a lesson or dictionary set after the first
            // getScenarioLesson call is not merged.
            mIsValidate = true;
            return;
        }
        for (ScenarioLessonLearningItem sentence : ScenarioLesson.getLearningItems()) {
            if (VideoSentenceDictionary.getTextDictionary().containsKey(sentence.getText())) {
                SentenceDetail sentenceDetail = VideoSentenceDictionary.getTextDictionary().get(sentence.getText());
                // Example: an item with text "Good morning" whose dictionary entry has audio URL
                // "a.mp3" gets that URL; an entry with a null or empty URL leaves the item's own
                // URL unchanged.
                if (sentenceDetail != null && !TextUtils.isEmpty(sentenceDetail.getAudioUrl())) {
                    sentence.setAudioUrl(sentenceDetail.getAudioUrl());
                }
            }
        }
        mIsValidate = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, matching super(in) running first in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ScenarioLesson, flags);
        dest.writeParcelable(this.VideoSentenceDictionary, flags);
    }

    protected GetScenarioLessonResult(Parcel in) {
        super(in);
        this.ScenarioLesson = in.readParcelable(PracticeScenarioLesson.class.getClassLoader());
        this.VideoSentenceDictionary = in.readParcelable(VideoSentenceDictionary.class.getClassLoader());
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
