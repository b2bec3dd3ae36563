/*
 * Holds one message as seven string fields (message id, speaker id and name, avatar, role, time
 * and content), which Gson fills from the matching keys and which passes between components as a
 * Parcelable. Because every field is a string, a misordered read would not fail but would silently
 * swap values, so the constructor and writeToParcel must keep the same sequence. BaseMessageData
 * carries lists of these, and BaseMessageResponseData carries a single one.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseMessage implements Parcelable {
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
     * time and role are kept as raw strings, and nothing in this class parses or checks them.
     */
    @SerializedName("time")
    String time;
    @SerializedName("content")
    String content;

    /**
     * Builds a log string from all seven fields, where a null prints as the text null.
     */
    @Override
    public String toString() {
        return "BaseMessage{" +
                "messageId='" + messageId + '\'' +
                ",spokesmanId='" + spokesmanId + '\'' +
                ", spokesmanName='" + spokesmanName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", role=" + role +
                ", time='" + time + '\'' +
                ", content='" + content + '\'' +
                '}';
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

    /**
     * Reads in the exact order of writeToParcel: messageId, spokesmanId, spokesmanName, avatar,
     * role, time, content.
     */
    protected BaseMessage(Parcel in) {
        messageId = in.readString();
        spokesmanId = in.readString();
        spokesmanName = in.readString();
        avatar = in.readString();
        role = in.readString();
        time = in.readString();
        content = in.readString();
    }

    /**
     * Null strings are allowed, since writeString records them and readString returns null for
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(spokesmanId);
        dest.writeString(spokesmanName);
        dest.writeString(avatar);
        dest.writeString(role);
        dest.writeString(time);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BaseMessageData also hands this to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<BaseMessage> CREATOR = new Creator<BaseMessage>() {
        @Override
        public BaseMessage createFromParcel(Parcel in) {
            return new BaseMessage(in);
        }

        @Override
        public BaseMessage[] newArray(int size) {
            return new BaseMessage[size];
        }
    };
}
