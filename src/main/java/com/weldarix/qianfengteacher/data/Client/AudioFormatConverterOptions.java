/*
 * Holds the settings for one side of an audio conversion, mapped by Gson: a MIME type, a format
 * name, a sample rate, a channel and a sox flag.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterOptions {

    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("format")
    private String Format;

    /**
     * The numeric and flag fields are boxed, so an unset value stays null, and by default Gson
     * leaves it out of the JSON it writes.
     */
    @SerializedName("sampleRate")
    private Integer SampleRate;

    @SerializedName("channel")
    private Integer Channel;

    @SerializedName("sox")
    private Boolean UseSox;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public Integer getSampleRate() {
        return SampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        SampleRate = sampleRate;
    }

    public Integer getChannel() {
        return Channel;
    }

    public void setChannel(Integer channel) {
        Channel = channel;
    }

    public Boolean getUseSox() {
        return UseSox;
    }

    public void setUseSox(Boolean useSox) {
        UseSox = useSox;
    }
}
