package com.microsoft.baseframework.utils.image_related;

/**
 * Avatar addresses end in the size of the picture ("/72" for the small one, "/0" for the
 * original): this turns the small one's address into the original's.
 */
public class GetOriginalImageUtil {

    public static String getOriginalImageFrom_72(String url) {
        if (url != null && url.endsWith("/72")) {
            return url.substring(0, url.length() - "72".length()) + "0";
        }
        return url;
    }
}
