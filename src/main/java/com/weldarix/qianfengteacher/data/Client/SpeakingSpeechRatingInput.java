/*
 * Gson-mapped request fields text and lid, plus a byte array of data with its mime type and sample
 * rate, added to those of MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSpeechRatingInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("lid")
    private String LessonId;

    /**
     * By default Gson writes a byte[] as a JSON array of numbers, one element per byte, so a large
     * payload grows several times in size unless a custom adapter is registered.
     */
    @SerializedName("data")
    private byte[] Data;

    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("sampleRate")
    private Integer SampleRate;

    public String getText() {
        return Text;
    }

    public void setText(String _text) {
        Text = _text;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String _lid) {
        LessonId = _lid;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to it show up in the next
     * serialization.
     */
    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] _data) {
        Data = _data;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String _type) {
        MimeType = _type;
    }

    public Integer getSampleRate() {
        return SampleRate;
    }

    public void setSampleRate(Integer _rate) {
        SampleRate = _rate;
    }
}
