/*
 * A read-only chat message with the chat type, the sender's id, name and avatar, the content, and
 * the time kept as a string.
 */
package com.weldarix.qianfengapp.entity.message;

/**
 * One message of a class or teacher chat; chatType tells a class message from a homework one.
 */
public class ClassMessage {
    private String chatType;
    private String spokesmanId;
    private String spokesmanName;
    private String avatar;
    private String content;
    private String time;

    @Override
    public String toString() {
        // Leaves out chatType and avatar, so two messages that differ only in those fields print
        // the same.
        return "ClassMessage{" + "spokesmanId='" + spokesmanId + '\'' + ", spokesmanName='" + spokesmanName + '\'' + ", content='" + content + '\'' + ", time='" + time + '\'' + '}';
    }

    public String getChatType() {
        return chatType;
    }

    public String getSpokesmanId() {
        return spokesmanId;
    }

    public String getSpokesmanName() {
        return spokesmanName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
