/*
 * Bundles the quiz material of one homework as four arrays: scenario practice lessons, speaking
 * lessons, unit quizzes and scenario sentence dictionaries. Each array is filled from the JSON key
 * on its field. The class parcels them as typed arrays in a fixed order, so GetHomeworkResult can
 * carry them between Android components.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.VideoSentenceDictionary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;

public class GetHomeworkQuizDic implements Parcelable {

    /**
     * The JSON key "scenarioLessons" fills the field named scenarioQuizzes, and "speakingLessons"
     * fills speakingQuizzes. Renaming a field keeps the mapping, but changing a key string breaks
     * it.
     */
    @SerializedName("scenarioLessons")
    PracticeScenarioLesson[] scenarioQuizzes;
    @SerializedName("speakingLessons")
    Lesson[] speakingQuizzes;

    @SerializedName("quizzesContent")
    HomeworkUnitQuiz[] quizzesContent;

    @SerializedName("scenarioSentenceDicts")
    VideoSentenceDictionary[] scenarioSentenceDicts;

    public PracticeScenarioLesson[] getScenarioQuizzes() {
        return scenarioQuizzes;
    }

    public void setScenarioQuizzes(PracticeScenarioLesson[] scenarioQuizzes) {
        this.scenarioQuizzes = scenarioQuizzes;
    }

    public Lesson[] getSpeakingQuizzes() {
        return speakingQuizzes;
    }

    public void setSpeakingQuizzes(Lesson[] speakingQuizzes) {
        this.speakingQuizzes = speakingQuizzes;
    }

    public HomeworkUnitQuiz[] getQuizzesContent() {
        return quizzesContent;
    }

    public void setQuizzesContent(HomeworkUnitQuiz[] quizzesContent) {
        this.quizzesContent = quizzesContent;
    }

    public VideoSentenceDictionary[] getScenarioSentenceDicts() {
        return scenarioSentenceDicts;
    }

    public void setScenarioSentenceDicts(VideoSentenceDictionary[] scenarioSentenceDicts) {
        this.scenarioSentenceDicts = scenarioSentenceDicts;
    }

    public static final Creator<GetHomeworkQuizDic> CREATOR = new Creator<GetHomeworkQuizDic>() {
        @Override
        public GetHomeworkQuizDic createFromParcel(Parcel in) {
            return new GetHomeworkQuizDic(in);
        }

        @Override
        public GetHomeworkQuizDic[] newArray(int size) {
            return new GetHomeworkQuizDic[size];
        }
    };

    /**
     * Reads the arrays in the order writeToParcel wrote them, and each element type's CREATOR
     * rebuilds its entries. An array written as null comes back null, not empty.
     */
    protected GetHomeworkQuizDic(Parcel in) {
        scenarioQuizzes = in.createTypedArray(PracticeScenarioLesson.CREATOR);
        speakingQuizzes = in.createTypedArray(Lesson.CREATOR);
        quizzesContent = in.createTypedArray(HomeworkUnitQuiz.CREATOR);
        scenarioSentenceDicts = in.createTypedArray(VideoSentenceDictionary.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes a length and then each element, and it writes a null array as
        // length -1, which createTypedArray turns back into null.
        dest.writeTypedArray(scenarioQuizzes, flags);
        dest.writeTypedArray(speakingQuizzes, flags);
        dest.writeTypedArray(quizzesContent, flags);
        dest.writeTypedArray(scenarioSentenceDicts, flags);
    }

}
