package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * Send state of a chat message, as noted beside each constant.
 */
public enum MsgSendStatus {
    DEFAULT,//默认
    SENDING,// 发送中
    FAILED, // 发送失败
    SENT    // 发送成功
}
