/*
 * Extends BaseResult with the single sent message that Gson reads from sendMessage. Parceling
 * writes the BaseResult fields first and then the message as a nested Parcelable with its class
 * name, and reading restores them in that same order.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class BaseMessageResponseData extends BaseResult {
    @SerializedName("sendMessage")
    BaseMessage sendMessage;

    public BaseMessage getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(BaseMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    protected BaseMessageResponseData(Parcel in) {
        super(in);
        // Uses BaseMessage's class loader to resolve the stored class name; a null sendMessage
        // comes back as null.
        sendMessage = in.readParcelable(BaseMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the message write, matching the super(in) call in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(sendMessage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseMessageResponseData> CREATOR = new Parcelable.Creator<BaseMessageResponseData>() {
        @Override
        public BaseMessageResponseData createFromParcel(Parcel in) {
            return new BaseMessageResponseData(in);
        }

        @Override
        public BaseMessageResponseData[] newArray(int size) {
            return new BaseMessageResponseData[size];
        }
    };
}
