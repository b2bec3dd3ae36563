/*
 * Carries a question, an Integer answer, a lesson id, a pass flag and a sample rate, each under
 * its own Gson JSON key, on top of whatever MultilingualInput adds. All fields are boxed, so unset
 * values stay null, and by default Gson leaves null fields out of the JSON it writes.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class ScenarioRateChoiceInput extends MultilingualInput {

    @SerializedName("question")
    private String Question;

    @SerializedName("answer")
    private Integer Answer;

    @SerializedName("lid")
    private String LessonId;

    @SerializedName("passed")
    private Boolean IsPassed;

    @SerializedName("sampleRate")
    private Integer sampleRate;

    public String getQuestion() {
        return Question;
    }
    public void setQuestion(String value) { this.Question = value; }

    public Integer getAnswer() {
        return Answer;
    }
    public void setAnswer(Integer value) { this.Answer = value; }

    public String getLessonId() {
        return LessonId;
    }
    public void setLessonId(String value) { this.LessonId = value; }

    public Boolean getIsPassed() {
        return IsPassed;
    }
    public void setIsPassed(Boolean value) { this.IsPassed = value; }

    public Integer getSampleRate() {
        return sampleRate;
    }
    public void setSampleRate(Integer value) {
        this.sampleRate = value;
    }
}
