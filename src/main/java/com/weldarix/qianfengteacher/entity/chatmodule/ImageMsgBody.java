package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * An image message: the local thumbnail file and the thumbnail url.
 */
public class ImageMsgBody extends MsgBody {

    private String thumbPath;
    private String thumbUrl;

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
