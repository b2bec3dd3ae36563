/*
 * Request body for rating a spoken recording. It adds the text, a lesson id, the audio bytes,
 * their MIME type and a sample rate to the MultilingualInput fields, each under its SerializedName
 * key.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSpeechRatingInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("lid")
    private String LessonId;

    @SerializedName("data")
    private byte[] Data;

    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("sampleRate")
    private Integer SampleRate;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    /**
     * Returns the stored array itself, and setData keeps the caller's array, so any writes to that
     * array after setting change this object's data.
     */
    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }

    public Integer getSampleRate() {
        return SampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        SampleRate = sampleRate;
    }
}
