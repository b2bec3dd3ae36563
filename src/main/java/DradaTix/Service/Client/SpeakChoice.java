/*
 * Gson model that extends Sentence with a body, an array of options, an integer answer and an
 * explanation string, each bound to its JSON key by SerializedName and left null when that key is
 * absent.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakChoice extends Sentence {
    @SerializedName("body")
    private IllustrationText Body;

    @SerializedName("options")
    private IllustrationText[] Options;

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

    /**
     * Returns the stored array itself, so changes made through it change this object.
     */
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
