/*
 * Describes an audio conversion request as a Gson model: the source MIME type, the audio bytes,
 * and one set of options for the input and another for the output. It is not Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterInput {

    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("")
    private Byte[] Data;

    /**
     * The input and the output each take their own AudioFormatConverterOptions instance.
     */
    @SerializedName("inputOptions")
    private AudioFormatConverterOptions InputOptions;

    @SerializedName("outputOptions")
    private AudioFormatConverterOptions OutputOptions;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this object.
     */
    public Byte[] getData() {
        return Data;
    }

    public void setData(Byte[] data) {
        Data = data;
    }

    public AudioFormatConverterOptions getInputOptions() {
        return InputOptions;
    }

    public void setInputOptions(AudioFormatConverterOptions inputOptions) {
        InputOptions = inputOptions;
    }

    public AudioFormatConverterOptions getOutputOptions() {
        return OutputOptions;
    }

    public void setOutputOptions(AudioFormatConverterOptions outputOptions) {
        OutputOptions = outputOptions;
    }
}
