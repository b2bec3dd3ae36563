/*
 * Holds the ChatRoomMessage objects parsed from the "messageList" key and parcels them as a typed
 * list through ChatRoomMessage.CREATOR.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageList implements Parcelable {
    public static final Creator<SendMessageList> CREATOR = new Creator<SendMessageList>() {
        @Override
        public SendMessageList createFromParcel(Parcel in) {
            return new SendMessageList(in);
        }

        @Override
        public SendMessageList[] newArray(int size) {
            return new SendMessageList[size];
        }
    };

    /**
     * String concatenation prints the list through its own toString, which renders each message
     * with ChatRoomMessage.toString. A null list prints as "null".
     */
    @Override
    public String toString() {
        return "SendMessageList{" +
                "messageList=" + messageList +
                '}';
    }

    @SerializedName("messageList")
    List<ChatRoomMessage> messageList;

    protected SendMessageList(Parcel in) {
        // writeTypedList stores the size followed by each element's contents without class names,
        // so reading needs the element CREATOR. A null list is written as a marker and comes back
        // null, while an empty list comes back empty.
        messageList = in.createTypedArrayList(ChatRoomMessage.CREATOR);
    }

    public List<ChatRoomMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ChatRoomMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(messageList);
    }
}
