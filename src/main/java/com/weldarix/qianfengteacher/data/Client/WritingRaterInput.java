/*
 * Holds the input for a writing rating request: the text to rate, the question, the expected
 * answer and keywords, under the JSON names given by the annotations. It extends
 * MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WritingRaterInput extends MultilingualInput {

    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    @SerializedName("question")
    private String Question;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    @SerializedName("expectedAnswer")
    private String ExpectedAnswer;

    public String getExpectedAnswer() {
        return ExpectedAnswer;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        ExpectedAnswer = expectedAnswer;
    }

    /**
     * Written as a JSON array; with the factory's Gson, which does not enable null serialization,
     * a null list is left out of the JSON entirely.
     */
    @SerializedName("keywords")
    private List<String> Keywords;

    public List<String> getKeywords() {
        return Keywords;
    }

    public void setKeywords(List<String> keywords) {
        Keywords = keywords;
    }

}
