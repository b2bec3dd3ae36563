/*
 * Request body that adds three strings, text, accent and mimeType, to the fields inherited from
 * MultilingualInput, each bound to its JSON key by SerializedName.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingGetSentenceInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("accent")
    private String Accent;

    @SerializedName("mimeType")
    private String MimeType;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }
}
