/*
 * Holds an image reference as two strings, Uri and OriginalLink, which Gson maps from the short
 * JSON keys "l" and "ol".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class Image {

    public String getUri() {
        return Uri;
    }

    public void setUri(String value) {
        this.Uri = value;
    }

    public String getOriginalLink() {
        return OriginalLink;
    }

    public void setOriginalLink(String value) {
        this.OriginalLink = value;
    }

    @SerializedName("l")
    private String Uri;

    @SerializedName("ol")
    private String OriginalLink;
}
