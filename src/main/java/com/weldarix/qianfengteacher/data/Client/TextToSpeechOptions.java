/*
 * Output settings for speech: an accent and a model id, sent under "accent" and "model" on top of
 * the fields inherited from AudioFormatConverterOptions. TextToSpeechInput nests this object under
 * "outputOptions".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechOptions extends AudioFormatConverterOptions {

    /**
     * 发音语音
     */
    @SerializedName("accent")
    private String Accent;

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    /**
     * 模型Id
     */
    @SerializedName("model")
    private String Model;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
