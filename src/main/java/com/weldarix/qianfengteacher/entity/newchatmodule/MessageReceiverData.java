/*
 * Extends BaseResult with a list of MessageReceiver objects, which Gson reads from receiverList.
 * The list is parceled after the BaseResult fields as a typed list and is rebuilt element by
 * element through MessageReceiver.CREATOR.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

import java.util.List;

public class MessageReceiverData extends BaseResult {
    @SerializedName("receiverList")
    List<MessageReceiver> receiverList;

    public List<MessageReceiver> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<MessageReceiver> receiverList) {
        this.receiverList = receiverList;
    }

    protected MessageReceiverData(Parcel in) {
        super(in);
        // Must follow super(in), mirroring writeToParcel. A null list written by writeTypedList
        // reads back as null rather than as an empty list.
        receiverList = in.createTypedArrayList(MessageReceiver.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the size and then each receiver without its class name, so the reader has to know
        // the element type in advance.
        dest.writeTypedList(receiverList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageReceiverData> CREATOR = new Parcelable.Creator<MessageReceiverData>() {
        @Override
        public MessageReceiverData createFromParcel(Parcel in) {
            return new MessageReceiverData(in);
        }

        @Override
        public MessageReceiverData[] newArray(int size) {
            return new MessageReceiverData[size];
        }
    };
}
