package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a pronunciation rating, serialized by Gson under the JSON names given on each
 * field. Every field is boxed or a reference, so any of them may be left null.
 */
public class PronunciationRaterInput extends MultilingualInput {

    /**
     * Gets or sets the actual text spoken in the recording.
     */
    @SerializedName("text")
    private String Text;

    /**
     * Gets or sets the list of Arpabet-encoded phonemes for the recording.
     */
    @SerializedName("arpabet")
    private String Arpabet;

    /**
     * Gets or sets the raw byte content for the recording.
     */
    @SerializedName("speech")
    private Byte[] Speech;

    /**
     * Gets or sets the mime type of the recording.
     */
    @SerializedName("mimeType")
    private String MimeType;

    /**
     * Gets or sets the sampling rate.
     */
    @SerializedName("sampleRate")
    private Integer SampleRate;

    /**
     * Gets or sets the text spoken in the recording.
     *
     * @return The text.
     */
    public String getText() {
        return Text;
    }

    /**
     * Gets or sets the text spoken in the recording.
     *
     * @param text The text.
     */
    public void setText(String text) {
        Text = text;
    }

    /**
     * Gets or sets the list of Arpabet-encoded phonemes for the recording.
     *
     * @return The phonemes.
     */
    public String getArpabet() {
        return Arpabet;
    }

    /**
     * Gets or sets the list of Arpabet-encoded phonemes for the recording.
     *
     * @param arpabet The phonemes.
     */
    public void setArpabet(String arpabet) {
        Arpabet = arpabet;
    }

    /**
     * Gets or sets the raw byte content for the recording.
     *
     * @return The recording data.
     */
    public Byte[] getSpeech() {
        // Returns the stored array itself, so changes made through it change this input.
        return Speech;
    }

    /**
     * Gets or sets the raw byte content for the recording.
     *
     * @param speech The recording data.
     */
    public void setSpeech(Byte[] speech) {
        // Keeps the caller's array rather than a copy.
        Speech = speech;
    }

    /**
     * Gets or sets the mime type of the recording.
     *
     * @return The mime type.
     */
    public String getMimeType() {
        return MimeType;
    }

    /**
     * Gets or sets the mime type of the recording.
     *
     * @param mimeType The mime type.
     */
    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }

    /**
     * Gets or sets the sampling rate.
     *
     * @return The sample rate.
     */
    public Integer getSampleRate() {
        // Null when no rate was set; the setter accepts null as well.
        return SampleRate;
    }

    /**
     * Gets or sets the sampling rate.
     *
     * @param sampleRate The sample rate.
     */
    public void setSampleRate(Integer sampleRate) {
        SampleRate = sampleRate;
    }
}
