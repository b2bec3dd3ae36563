/*
 * Represents one chat message: Gson fills its eight String fields from the annotated JSON keys. It
 * is Parcelable, so messages can travel inside SendMessageEntry and SendMessageList. The Parcel
 * constructor and writeToParcel both go in the order messageId, spokesmanId, spokesmanName,
 * avatar, role, time, content, chatType, and the two must stay identical.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomMessage implements Parcelable {
    public static final Creator<ChatRoomMessage> CREATOR = new Creator<ChatRoomMessage>() {
        @Override
        public ChatRoomMessage createFromParcel(Parcel in) {
            return new ChatRoomMessage(in);
        }

        @Override
        public ChatRoomMessage[] newArray(int size) {
            return new ChatRoomMessage[size];
        }
    };
    @SerializedName("messageId")
    String messageId;
    @SerializedName("spokesmanId")
    String spokesmanId;
    @SerializedName("spokesmanName")
    String spokesmanName;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("role")
    String role;
    /**
     * time is kept as the raw string from the JSON; no parsing or format check happens in this
     * class.
     */
    @SerializedName("time")
    String time;
    @SerializedName("content")
    String content;

    /**
     * Prints every field, including chatType, which is declared further down.
     * SendMessageList.toString prints each message through this method.
     */
    @Override
    public String toString() {
        return "ChatRoomMessage{" +
                "messageId='" + messageId + '\'' +
                ", spokesmanId='" + spokesmanId + '\'' +
                ", spokesmanName='" + spokesmanName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", role='" + role + '\'' +
                ", time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", chatType='" + chatType + '\'' +
                '}';
    }

    /**
     * chatType is not a parameter of the public constructor, so a message built in code has it
     * null until setChatType is called. It is still parcelled like the other fields.
     */
    @SerializedName("chatType")
    String chatType;

    protected ChatRoomMessage(Parcel in) {
        messageId = in.readString();
        spokesmanId = in.readString();
        spokesmanName = in.readString();
        avatar = in.readString();
        role = in.readString();
        time = in.readString();
        content = in.readString();
        // chatType is read last because writeToParcel writes it last. readString restores a null
        // that writeString wrote as null, so unset fields survive the round trip.
        chatType = in.readString();
    }

    /**
     * Stores every argument unchanged, with no null or empty check. Several arguments are adjacent
     * Strings, so passing them in the wrong order still compiles.
     */
    public ChatRoomMessage(String messageId, String spokesmanId, String spokesmanName, String avatar, String role, String time,String content) {
        this.messageId = messageId;
        this.spokesmanId = spokesmanId;
        this.spokesmanName = spokesmanName;
        this.avatar = avatar;
        this.role = role;
        this.time = time;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSpokesmanId() {
        return spokesmanId;
    }

    public void setSpokesmanId(String spokesmanId) {
        this.spokesmanId = spokesmanId;
    }

    public String getSpokesmanName() {
        return spokesmanName;
    }

    public void setSpokesmanName(String spokesmanName) {
        this.spokesmanName = spokesmanName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(spokesmanId);
        dest.writeString(spokesmanName);
        dest.writeString(avatar);
        dest.writeString(role);
        dest.writeString(time);
        dest.writeString(content);
        dest.writeString(chatType);
    }
}
