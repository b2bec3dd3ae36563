/*
 * Adds a model name and an accent string to the AudioFormatConverterOptions fields, sent as the
 * JSON keys "model" and "accent".
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechOptions extends AudioFormatConverterOptions {
    @SerializedName("model")
    private String Model;

    public String getModel() {
        return Model;
    }
    public void setModel(String model) { Model = model; }

    @SerializedName("accent")
    private String Accent;

    public String getAccent() {
        return Accent;
    }
    public void setAccent(String accent) {
        Accent = accent;
    }
}
