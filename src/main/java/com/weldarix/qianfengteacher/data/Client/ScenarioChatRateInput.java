/*
 * Builds a request to rate a spoken answer in a scenario chat. It carries the question, the
 * reference keywords, the expected answer, the detected key text, the recorded audio with its MIME
 * type and sample rate, and the conversation id. Gson writes each field under its @SerializedName
 * key, together with any fields inherited from MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioChatRateInput extends MultilingualInput{

    /**
     * 经检测而得到的语义重点。必要时与关键词一起受到求值
     */
    @SerializedName("text")
    private String Text;

    public String getText() {
        return this.Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    /**
     * 用户问题
     */
    @SerializedName("question")
    private String Question;

    public String getQuestion() {
        return this.Question;
    }

    public void setQuestion(String value) {
        this.Question = value;
    }

    /**
     * 答题参考关键词
     */
    @SerializedName("keywords")
    private List<String> Keywords;

    public List<String> getKeywords() {
        return this.Keywords;
    }

    public void setKeywords(List<String> value) {
        this.Keywords = value;
    }

    /**
     * 标准问答交流中的标准答案
     */
    @SerializedName("expectedAnswer")
    private String ExpectedAnswer;

    public String getExpectedAnswer() {
        return this.ExpectedAnswer;
    }

    public void setExpectedAnswer(String value) {
        this.ExpectedAnswer = value;
    }

    /**
     * 口语测试声音文件，wave文件
     */
    @SerializedName("speech")
    private byte[] Speech;

    /**
     * The getter and setter hand out the array itself, not a copy, so changing the array after
     * setSpeech alters what will be sent.
     */
    public byte[] getSpeech() {
        return this.Speech;
    }

    public void setSpeech(byte[] value) {
        this.Speech = value;
    }

    /**
     * 上传声音格式. start with audio/, Av Format enum value
     */
    @SerializedName("speechMimeType")
    private String SpeechMimeType;

    public String getSpeechMimeType() {
        return this.SpeechMimeType;
    }

    public void setSpeechMimeType(String value) {
        this.SpeechMimeType = value;
    }

    /**
     * Sample rate
     */
    @SerializedName("sampleRate")
    private Integer SampleRate;

    public Integer getSampleRate() {
        return this.SampleRate;
    }

    /**
     * SampleRate is an Integer, so leaving it unset writes nothing for the key instead of 0, since
     * Gson skips null fields unless configured otherwise.
     */
    public void setSampleRate(Integer value) {
        this.SampleRate = value;
    }

    /**
     * 情景会话交流 id 。新交流情景请传入 -1
     */
    @SerializedName("lid")
    private String LessonId;

    /**
     * LessonId is a String, so the -1 that marks a new conversation is sent as the text "-1".
     */
    public String getLessonId() {
        return this.LessonId;
    }

    public void setLessonId(String value) {
        this.LessonId = value;
    }
}
