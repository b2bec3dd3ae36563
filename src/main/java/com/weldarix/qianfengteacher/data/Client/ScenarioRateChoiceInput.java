/*
 * Holds the question, answer, lesson id, pass flag and sample rate of a rate-choice entry on top
 * of MultilingualInput, named for JSON by Gson annotations.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class ScenarioRateChoiceInput extends MultilingualInput {

    @SerializedName("question")
    private String Question;

    /**
     * The numeric fields and the pass flag are boxed, so an unset value stays null. Under Gson's
     * default settings a null field is left out of the JSON rather than sent as 0 or false.
     */
    @SerializedName("answer")
    private Integer Answer;

    @SerializedName("lid")
    private String LessonId;

    @SerializedName("passed")
    private Boolean IsPassed;

    @SerializedName("sampleRate")
    private Integer sampleRate;

    public void setQuestion(String Question) { this.Question = Question;}
    public String getQuestion() { return Question;}
    public void setAnswer(Integer Answer) { this.Answer = Answer;}
    public Integer getAnswer() { return Answer;}
    public void setLessonId(String LessonId) { this.LessonId = LessonId;}
    public String getLessonId() { return LessonId;}
    public void setIsPassed(Boolean IsPassed) { this.IsPassed = IsPassed;}
    public Boolean getIsPassed() { return IsPassed;}
    public Integer getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }
}
