package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * A file message: the file name shown and its size in bytes.
 */
public class FileMsgBody extends MsgBody {

    private String displayName;
    private long size;

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }
}
