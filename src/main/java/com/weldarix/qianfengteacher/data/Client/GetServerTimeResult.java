/*
 * Result holding the server's time. With no SerializedName given, Gson carries it under its field
 * name "serverTime", and it passes through a Parcel after ResultContract's own data.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GetServerTimeResult extends ResultContract {
    public GetServerTimeResult() {
    }

    private Date serverTime;

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The time goes into the Parcel as milliseconds since the epoch, with -1 standing for a
        // missing Date.
        dest.writeLong(this.serverTime != null ? this.serverTime.getTime() : -1);
    }

    protected GetServerTimeResult(Parcel in) {
        super(in);
        long tmpServerTime = in.readLong();
        // Reading back, -1 becomes null and any other value becomes a new Date at that many
        // milliseconds.
        this.serverTime = tmpServerTime == -1 ? null : new Date(tmpServerTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetServerTimeResult> CREATOR = new Parcelable.Creator<GetServerTimeResult>() {
        @Override
        public GetServerTimeResult createFromParcel(Parcel source) {
            return new GetServerTimeResult(source);
        }

        @Override
        public GetServerTimeResult[] newArray(int size) {
            return new GetServerTimeResult[size];
        }
    };
}
