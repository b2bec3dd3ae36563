/*
 * Extends BaseResult with a list of BaseMessage objects, which Gson reads from messageList. The
 * list is parceled after the BaseResult fields as a typed list: each element is written by its own
 * writeToParcel without a class name and is rebuilt through BaseMessage.CREATOR.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

import java.util.List;

public class BaseMessageData extends BaseResult {
    @SerializedName("messageList")
    List<BaseMessage> messageList;

    public List<BaseMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<BaseMessage> messageList) {
        this.messageList = messageList;
    }

    /**
     * createTypedArrayList returns a new ArrayList, or null when a null list was written, so
     * getMessageList may return null.
     */
    protected BaseMessageData(Parcel in) {
        super(in);
        messageList = in.createTypedArrayList(BaseMessage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(messageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseMessageData> CREATOR = new Parcelable.Creator<BaseMessageData>() {
        @Override
        public BaseMessageData createFromParcel(Parcel in) {
            return new BaseMessageData(in);
        }

        @Override
        public BaseMessageData[] newArray(int size) {
            return new BaseMessageData[size];
        }
    };
}
