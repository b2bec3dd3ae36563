package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * The content of a chat Message; each message type has its own subclass.
 */
public class MsgBody {
}
