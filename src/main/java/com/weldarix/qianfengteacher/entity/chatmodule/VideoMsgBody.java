package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * A video message: extra holds the path of its first-frame picture.
 */
public class VideoMsgBody extends MsgBody {

    private String extra;

    public String getExtra() {
        return extra;
    }
}
