/*
 * Top level of the send-mail response. BaseResult supplies the common result fields, and the JSON
 * "data" object becomes a SendMailEntry.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/***
 * 老师发送邮件第一层
 */
public class SendMailData extends BaseResult {
    public SendMailEntry getData() {
        return data;
    }

    public void setData(SendMailEntry data) {
        this.data = data;
    }

    @SerializedName("data")
    SendMailEntry data;

    /**
     * Reads the base fields before the nested entry to mirror writeToParcel. The class loader lets
     * Android resolve the SendMailEntry class recorded in the parcel, and an entry that was null
     * when written reads back as null.
     */
    protected SendMailData(Parcel in) {
        super(in);
        data = in.readParcelable(SendMailEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendMailData> CREATOR = new Creator<SendMailData>() {
        @Override
        public SendMailData createFromParcel(Parcel in) {
            return new SendMailData(in);
        }

        @Override
        public SendMailData[] newArray(int size) {
            return new SendMailData[size];
        }
    };
}
