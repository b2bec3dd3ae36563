/*
 * Gson-mapped request fields, an array of boxed Byte values and its mime type, added to those of
 * MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeechRecognizerInput extends MultilingualInput {
    @SerializedName("")
    private Byte[] Data;

    @SerializedName("mimeType")
    private String MimeType;

    /**
     * Returns the stored array itself, not a copy.
     */
    public Byte[] getData() {
        return Data;
    }

    public void setData(Byte[] _data) {
        Data = _data;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String _type) {
        MimeType = _type;
    }
}
