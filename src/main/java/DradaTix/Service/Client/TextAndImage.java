/*
 * Extends Image with one text string, read from and written to the short JSON key "t".
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class TextAndImage extends Image {
    @SerializedName("t")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
