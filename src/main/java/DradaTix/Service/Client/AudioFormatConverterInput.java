/*
 * Describes a request to convert audio: the source MIME type, the raw audio bytes, and one option
 * set each for the input and the output side, serialized by Gson under the annotated keys.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterInput {
    // 原始数据的编码类型
    @SerializedName("mimeType")
    private String MimeType;

    // 原始音频数据
    @SerializedName("")
    private Byte[] Data;

    // 输入数据的选项
    @SerializedName("inputOptions")
    private AudioFormatConverterOptions InputOptions;

    // 输出数据的选项
    @SerializedName("outputOptions")
    private AudioFormatConverterOptions OutputOptions;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) { MimeType = mimeType; }

    public Byte[] getData() {
        return Data;
    }

    /**
     * Stores the array reference as given; the elements are boxed Byte objects, so unlike in a
     * byte[] any of them may be null.
     */
    public void setData(Byte[] data) {
        Data = data;
    }

    public AudioFormatConverterOptions getInputOptions() {
        return InputOptions;
    }

    public void setInputOptions(AudioFormatConverterOptions options) { InputOptions = options; }

    public AudioFormatConverterOptions getOutputOptions() {
        return OutputOptions;
    }

    public void setOutputOptions(AudioFormatConverterOptions options) { OutputOptions = options; }
}
