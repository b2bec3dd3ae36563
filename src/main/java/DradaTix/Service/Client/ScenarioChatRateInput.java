/*
 * Carries the input for a scenario-chat rating on top of MultilingualInput's fields: a text, a
 * question, keywords, an expected answer, recorded speech bytes with their MIME type and sample
 * rate, and a lesson id. It is a Gson-mapped holder only, with no parcel code and no checks among
 * the fields.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioChatRateInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("question")
    private String Question;

    @SerializedName("keywords")
    private List<String> Keywords;

    @SerializedName("expectedAnswer")
    private String ExpectedAnswer;

    /**
     * The byte array is held by reference: setSpeech and getSpeech pass the same array, so
     * changing it after setting it changes this input.
     */
    @SerializedName("speech")
    private byte[] Speech;

    @SerializedName("speechMimeType")
    private String SpeechMimeType;

    /**
     * 音频采样率
     */
    @SerializedName("sampleRate")
    private Integer SampleRate;

    /**
     * 课程编号
     */
    @SerializedName("lid")
    private String LessonId;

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

    public List<String> getKeywords() {
        return Keywords;
    }

    public void setKeywords(List<String> keywords) {
        Keywords = keywords;
    }

    public String getExpectedAnswer() {
        return ExpectedAnswer;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        ExpectedAnswer = expectedAnswer;
    }

    public byte[] getSpeech() {
        return Speech;
    }

    public void setSpeech(byte[] speech) {
        Speech = speech;
    }

    public String getSpeechMimeType() {
        return SpeechMimeType;
    }

    public void setSpeechMimeType(String speechMimeType) {
        SpeechMimeType = speechMimeType;
    }

    /**
     * SampleRate is boxed, so it stays null when unset instead of defaulting to 0.
     */
    public Integer getSampleRate() {
        return SampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        SampleRate = sampleRate;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }
}
