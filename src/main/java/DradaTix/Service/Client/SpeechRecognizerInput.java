/*
 * Request model that carries a byte array and its MIME type on top of the MultilingualInput
 * fields, for Gson to turn into JSON.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeechRecognizerInput extends MultilingualInput {
    @SerializedName("")
    private Byte[]Data;
    @SerializedName("mimeType")
    private String MimeType;

    public Byte[] getData() {
        return Data;
    }
    public void setData(Byte[] data) { Data = data; }

    public String getMimeType() { return MimeType; }
    public void setMimeType(String mimeType) { MimeType = mimeType; }
}
