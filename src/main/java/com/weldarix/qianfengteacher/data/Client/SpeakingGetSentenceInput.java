/*
 * Gson-mapped request fields for text, accent and mime type, added to those inherited from
 * MultilingualInput. Each is a plain String that stays null until its setter is called.
 */
package com.weldarix.qianfengteacher.data.Client;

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

    public void setText(String _text) {
        Text = _text;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String _accent) {
        Accent = _accent;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String _type) {
        MimeType = _type;
    }
}
