/*
 * Holds a message receiver's id and name, which Gson fills from receiverId and receiverName, and
 * parcels them as two strings with the id first. MessageReceiverData carries a list of these.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageReceiver implements Parcelable {
    @SerializedName("receiverId")
    String receiverId;
    @SerializedName("receiverName")
    String receiverName;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Reads the id and then the name, the order writeToParcel uses. Since both are strings,
     * swapping one side would swap the values without raising any error.
     */
    protected MessageReceiver(Parcel in) {
        receiverId = in.readString();
        receiverName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiverId);
        dest.writeString(receiverName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MessageReceiverData also passes this to createTypedArrayList to rebuild list elements.
     */
    public static final Creator<MessageReceiver> CREATOR = new Creator<MessageReceiver>() {
        @Override
        public MessageReceiver createFromParcel(Parcel in) {
            return new MessageReceiver(in);
        }

        @Override
        public MessageReceiver[] newArray(int size) {
            return new MessageReceiver[size];
        }
    };
}
