/*
 * Groups the settings for one side of an audio conversion (MIME type, file format, PCM sample rate
 * and channel count, and a Sox flag), with every field boxed so Gson leaves absent keys null.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterOptions {
    // 编码类型
    @SerializedName("mimeType")
    private String MimeType;

    // 文件格式
    @SerializedName("format")
    private String Format;

    // 采样率（pcm）
    @SerializedName("sampleRate")
    private Integer SampleRate;

    // 通道数量（pcm）
    @SerializedName("channel")
    private Integer Channel;

    // 使用 Sox
    @SerializedName("sox")
    private Boolean UseSox;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) { MimeType = mimeType; }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    /**
     * Boxed, so an unset rate stays null rather than 0; callers must check for null before
     * unboxing.
     */
    public Integer getSampleRate() {
        return SampleRate;
    }

    public void setSampleRate(Integer rate) {
        SampleRate = rate;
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

    public void setUseSox(Boolean flag) { UseSox = flag; }
}
