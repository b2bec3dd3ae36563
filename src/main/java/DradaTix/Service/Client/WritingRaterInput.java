/*
 * Input for rating a piece of writing. Gson writes the text, question, expectedAnswer and keywords
 * keys alongside whatever MultilingualInput adds, and the setters store values as given.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WritingRaterInput extends MultilingualInput{
    @SerializedName("text")
    private String Text;

    @SerializedName("question")
    private String Question;

    @SerializedName("expectedAnswer")
    private String ExpectedAnswer;

    @SerializedName("keywords")
    private List<String> Keywords;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getExpectedAnswer() {
        return ExpectedAnswer;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        ExpectedAnswer = expectedAnswer;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it change
     * this input. It is null until set.
     */
    public List<String> getKeywords() {
        return Keywords;
    }

    public void setKeywords(List<String> keywords) {
        Keywords = keywords;
    }
}
