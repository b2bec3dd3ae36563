/*
 * Mutable holder for one chat message, filled through setters and read through getters. targetId
 * can be set but has no getter.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * One message of a chat screen: id, sender ("right" for the teacher's own messages), target, type,
 * send time and status, and the body.
 */
public class Message {

    private String uuid;
    private String senderId;
    private String targetId;
    private MsgType msgType;
    private String sentTime;
    private MsgSendStatus sentStatus;
    /**
     * Typed as the base MsgBody so that any body subclass fits; a reader must cast the body to
     * reach subclass fields such as text or paths.
     */
    private MsgBody body;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }
}
