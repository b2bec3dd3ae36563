/*
 * Body of a text chat message; its text can be read and replaced after creation.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * A text message: its text.
 */
public class TextMsgBody extends MsgBody {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
