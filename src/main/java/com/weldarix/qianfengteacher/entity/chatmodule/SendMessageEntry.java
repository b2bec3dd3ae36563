/*
 * Wraps the single ChatRoomMessage found under the JSON key "sentMessage" and parcels only that
 * nested object.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendMessageEntry implements Parcelable {
    public static final Creator<SendMessageEntry> CREATOR = new Creator<SendMessageEntry>() {
        @Override
        public SendMessageEntry createFromParcel(Parcel in) {
            return new SendMessageEntry(in);
        }

        @Override
        public SendMessageEntry[] newArray(int size) {
            return new SendMessageEntry[size];
        }
    };

    public ChatRoomMessage getSentMessage() {
        return sentMessage;
    }

    public void setSentMessage(ChatRoomMessage sentMessage) {
        this.sentMessage = sentMessage;
    }

    @SerializedName("sentMessage")
    ChatRoomMessage sentMessage;

    protected SendMessageEntry(Parcel in) {
        // Restores the nested message with ChatRoomMessage's class loader, pairing with
        // writeParcelable, which records the class name before the fields. A null sentMessage is
        // written as null and read back as null.
        sentMessage = in.readParcelable(ChatRoomMessage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sentMessage, flags);
    }
}
