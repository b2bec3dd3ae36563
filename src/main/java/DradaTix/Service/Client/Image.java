/*
 * Holds two image links that Gson reads from the short JSON keys "l" into Uri and "ol" into
 * OriginalLink.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("l")
    private String Uri;
    @SerializedName("ol")
    private String OriginalLink;

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public String getOriginalLink() {
        return OriginalLink;
    }

    public void setOriginalLink(String originalLink) {
        OriginalLink = originalLink;
    }
}
