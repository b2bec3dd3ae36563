/*
 * Request model that pairs the text to speak with its output options on top of the
 * MultilingualInput fields. Gson serializes the two under the keys "text" and "outputOptions".
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class TextToSpeechInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;
    @SerializedName("outputOptions")
    private TextToSpeechOptions OutputOptions;

    public String getText() {
        return Text;
    }
    public void setText(String text) {
        Text = text;
    }

    public TextToSpeechOptions getOutputOptions() {
        return OutputOptions;
    }
    public void setOutputOptions(TextToSpeechOptions outputOptions) {
        OutputOptions = outputOptions;
    }
}
