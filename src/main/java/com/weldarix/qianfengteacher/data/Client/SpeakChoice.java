/*
 * Gson model of a spoken multiple-choice item: a body and an array of options as IllustrationText,
 * an integer answer and an explanation string, on top of every Sentence field.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakChoice extends Sentence {

    @SerializedName("body")
    private IllustrationText Body;
    @SerializedName("options")
    private IllustrationText[] Options;
    /**
     * Answer is a boxed Integer, so it stays null when the JSON has no answer key.
     */
    @SerializedName("answer")
    private Integer Answer;
    @SerializedName("answerExpl")
    private String AnswerExplanation;

    public IllustrationText getBody() {
        return Body;
    }

    public void setBody(IllustrationText body) {
        Body = body;
    }

    public IllustrationText[] getOptions() {
        return Options;
    }

    public void setOptions(IllustrationText[] options) {
        Options = options;
    }

    public Integer getAnswer() {
        return Answer;
    }

    public void setAnswer(Integer answer) {
        Answer = answer;
    }

    public String getAnswerExplanation() {
        return AnswerExplanation;
    }

    public void setAnswerExplanation(String answerExplanation) {
        AnswerExplanation = answerExplanation;
    }
}
