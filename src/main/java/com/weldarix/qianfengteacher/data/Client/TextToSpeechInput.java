/*
 * Request body for text-to-speech: the text to speak plus a nested TextToSpeechOptions object.
 * Gson serializes these next to the fields inherited from MultilingualInput, putting the options
 * under "outputOptions".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechInput extends MultilingualInput {

    /**
     * 需转成语音的文本
     */
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * 语音options
     */
    @SerializedName("outputOptions")
    private TextToSpeechOptions OutputOptions;

    public TextToSpeechOptions getOutputOptions() {
        return OutputOptions;
    }

    public void setOutputOptions(TextToSpeechOptions outputOptions) {
        OutputOptions = outputOptions;
    }
}
