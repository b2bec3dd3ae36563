package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * A voice message: the local file of the recording and its length in seconds.
 */
public class AudioMsgBody extends MsgBody {

    private String localPath;
    private long duration;

    public String getLocalPath() {
        return localPath;
    }

    public long getDuration() {
        return duration;
    }
}
