/*
 * Extends Image with a caption text, which Gson reads from the short JSON key "t".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class TextAndImage extends Image {

    /**
     * 图片标题
     */
    @SerializedName("t")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
